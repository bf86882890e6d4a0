/*
 * Wraps a list of queue rows. Each row is a flat record of ids, vehicle, driver, material,
 * customer, timing and place fields, plus four int codes. JiangXiJiaoHaoJiLuListBean reuses this
 * row type by subclassing it, so adding, removing or renaming a field here changes that bean's
 * rows as well. Values pass through the accessors unchanged, with no validation or conversion.
 * Strings stay null and ints stay 0 until set, so a missing value and an explicit zero cannot be
 * told apart.
 */
package com.jy.logistics.bean.jiangxi_jiaohao;

import java.util.List;

/**
 * Queue list.
 */
public class PaiDuiListBean {
    /**
     * Null until setList is called. getList hands out this same list instance, not a copy, so
     * changes made through one caller are visible to every other caller.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so a row can be built without an outer instance. It is public and not final,
     * so JiangXiJiaoHaoJiLuListBean.ListBean can extend it and inherit every field and accessor
     * below.
     */
    public static class ListBean {
        /**
         * The row's own id and last modify time, both kept as raw strings.
         */
        private String id;
        private String lastModifyTime;
        /**
         * A second id string with its own last modify time. The row therefore holds two separate
         * id and time pairs, and nothing here keeps them consistent with each other or with the
         * pair above.
         */
        private String logisticsDelivbillH;
        private String logisticsDelivbillHLastModifyTime;
        private String licensePlateNo;
        private String driverName;
        private String driverMobile;
        /**
         * Length and quantity are strings, so any arithmetic needs parsing and must handle null or
         * non-numeric text. For example, "12.5" sorts after "100" when compared as text.
         */
        private String carLength;
        private String actualTotalQuantity;
        private String archivesMaterialName;
        private String archivesMaterialType;
        private String archivesMaterialSpec;
        private String archivesMaterialCode;
        /**
         * Employee name, sales phone, customer name and the inStordocName string are stored
         * independently, with no format checks.
         */
        private String employeeName;
        private String salesPhone;
        private String cusName;
        private String inStordocName;
        private String callUserName;
        /**
         * Five time-related values are all strings. waitingTime and jobDuration are held as
         * received, not derived from lineupTime, enterTime or startLoadingTime, so the stored
         * values may not agree with each other.
         */
        private String lineupTime;
        private String waitingTime;
        private String enterTime;
        private String startLoadingTime;
        private String jobDuration;
        /**
         * unlplace and unlplaceName are held side by side as two strings. Setting one does not
         * change the other.
         */
        private String unlplace;
        private String unlplaceName;
        /**
         * Four int codes follow. As primitives they default to 0, so a missing value reads the
         * same as an explicit 0, and no allowed range is enforced by the setters.
         */
        private int isVipCustomer;
        private int multipleMark;
        private int wholeVehicleCall;
        private int pushSaleOutType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLastModifyTime() {
            return lastModifyTime;
        }

        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }

        public String getLogisticsDelivbillH() {
            return logisticsDelivbillH;
        }

        public void setLogisticsDelivbillH(String logisticsDelivbillH) {
            this.logisticsDelivbillH = logisticsDelivbillH;
        }

        public String getLogisticsDelivbillHLastModifyTime() {
            return logisticsDelivbillHLastModifyTime;
        }

        public void setLogisticsDelivbillHLastModifyTime(String logisticsDelivbillHLastModifyTime) {
            this.logisticsDelivbillHLastModifyTime = logisticsDelivbillHLastModifyTime;
        }

        public String getLicensePlateNo() {
            return licensePlateNo;
        }

        public void setLicensePlateNo(String licensePlateNo) {
            this.licensePlateNo = licensePlateNo;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverMobile() {
            return driverMobile;
        }

        public void setDriverMobile(String driverMobile) {
            this.driverMobile = driverMobile;
        }

        public String getCarLength() {
            return carLength;
        }

        public void setCarLength(String carLength) {
            this.carLength = carLength;
        }

        public String getActualTotalQuantity() {
            return actualTotalQuantity;
        }

        public void setActualTotalQuantity(String actualTotalQuantity) {
            this.actualTotalQuantity = actualTotalQuantity;
        }

        public String getArchivesMaterialName() {
            return archivesMaterialName;
        }

        public void setArchivesMaterialName(String archivesMaterialName) {
            this.archivesMaterialName = archivesMaterialName;
        }

        public String getArchivesMaterialType() {
            return archivesMaterialType;
        }

        public void setArchivesMaterialType(String archivesMaterialType) {
            this.archivesMaterialType = archivesMaterialType;
        }

        public String getArchivesMaterialSpec() {
            return archivesMaterialSpec;
        }

        public void setArchivesMaterialSpec(String archivesMaterialSpec) {
            this.archivesMaterialSpec = archivesMaterialSpec;
        }

        public String getArchivesMaterialCode() {
            return archivesMaterialCode;
        }

        public void setArchivesMaterialCode(String archivesMaterialCode) {
            this.archivesMaterialCode = archivesMaterialCode;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getSalesPhone() {
            return salesPhone;
        }

        public void setSalesPhone(String salesPhone) {
            this.salesPhone = salesPhone;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        public String getInStordocName() {
            return inStordocName;
        }

        public void setInStordocName(String inStordocName) {
            this.inStordocName = inStordocName;
        }

        public String getCallUserName() {
            return callUserName;
        }

        public void setCallUserName(String callUserName) {
            this.callUserName = callUserName;
        }

        public String getLineupTime() {
            return lineupTime;
        }

        public void setLineupTime(String lineupTime) {
            this.lineupTime = lineupTime;
        }

        public String getWaitingTime() {
            return waitingTime;
        }

        public void setWaitingTime(String waitingTime) {
            this.waitingTime = waitingTime;
        }

        public String getEnterTime() {
            return enterTime;
        }

        public void setEnterTime(String enterTime) {
            this.enterTime = enterTime;
        }

        public String getStartLoadingTime() {
            return startLoadingTime;
        }

        public void setStartLoadingTime(String startLoadingTime) {
            this.startLoadingTime = startLoadingTime;
        }

        public String getJobDuration() {
            return jobDuration;
        }

        public void setJobDuration(String jobDuration) {
            this.jobDuration = jobDuration;
        }

        public String getUnlplace() {
            return unlplace;
        }

        public void setUnlplace(String unlplace) {
            this.unlplace = unlplace;
        }

        public String getUnlplaceName() {
            return unlplaceName;
        }

        public void setUnlplaceName(String unlplaceName) {
            this.unlplaceName = unlplaceName;
        }

        public int getIsVipCustomer() {
            return isVipCustomer;
        }

        public void setIsVipCustomer(int isVipCustomer) {
            this.isVipCustomer = isVipCustomer;
        }

        public int getMultipleMark() {
            return multipleMark;
        }

        public void setMultipleMark(int multipleMark) {
            this.multipleMark = multipleMark;
        }

        public int getWholeVehicleCall() {
            return wholeVehicleCall;
        }

        public void setWholeVehicleCall(int wholeVehicleCall) {
            this.wholeVehicleCall = wholeVehicleCall;
        }

        public int getPushSaleOutType() {
            return pushSaleOutType;
        }

        public void setPushSaleOutType(int pushSaleOutType) {
            this.pushSaleOutType = pushSaleOutType;
        }
    }
}
