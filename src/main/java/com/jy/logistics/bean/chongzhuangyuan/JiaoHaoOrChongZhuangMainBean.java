/*
 * Carries one page of results: a PaginationBean with three int counters and a list of ListBean
 * rows, each row a flat record of sixty text, number and flag fields. Every method reads or writes
 * a single field, with no checks, copies or derived values, so a caller fills the objects through
 * the setters and reads them back through the getters. Both nested classes are static, so they can
 * be created and used without an instance of the outer class. Nothing ties pagination to the list,
 * so the number of rows may differ from pageSize or total.
 */
package com.jy.logistics.bean.chongzhuangyuan;

import java.util.List;

public class JiaoHaoOrChongZhuangMainBean {

    /**
     * Null until setPagination is called, so a caller that reads it first must allow for that.
     */
    private PaginationBean pagination;
    /**
     * Null, not empty, until setList is called, so iterating the result of getList on a freshly
     * built object without a check throws NullPointerException.
     */
    private List<ListBean> list;

    /**
     * Returns the stored list itself, so adding or removing rows through the result changes what
     * this object holds.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here; null is accepted as well.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    /**
     * Stores the given object by reference and accepts null, which leaves the page without
     * pagination data.
     */
    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Three plain counters with no relation enforced between them: currentPage is not checked
     * against total or pageSize, and no page count is computed here. A freshly created instance
     * reads 0 for all three.
     */
    public static class PaginationBean {

        private int pageSize;
        private int currentPage;
        private int total;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * One row of the page. Many values come in sets, such as vehicleCommander with its Name and
     * Mobile, or archivesDriver with driverName and driverMoble. Each is stored on its own, so
     * calling one setter does not update the others. Times and weights are kept as raw strings and
     * are never parsed here.
     */
    public static class ListBean {

        private String vehicleCommander;
        private String vehicleCommanderName;
        private String vehicleCommanderMobile;
        private String guardDisplayStyle;//押运员展示方式
        private String appointFillingTime;//预约装车时间
        /**
         * Stored as an int with no allowed range; an instance whose setter was never called reads
         * 0, which cannot be told apart from an explicit 0.
         */
        private int distributionMethod;
        /**
         * Kept as a String rather than a boolean, so this class gives it no true or false meaning;
         * whatever text is set is returned unchanged.
         */
        private String notNeedCheckLeadSeal;
        /**
         * Both send-time fields are independent strings with no fixed format here; an unset one is
         * null.
         */
        private String lastSendTimeDriver;
        private String lastSendTimeCommander;
        /**
         * Held as text; nothing here checks that it is non-null or unique within the list.
         */
        private String id;
        private String logisticsDelivbillH;
        /**
         * shippingNo and dispatchNo are separate fields, and neither is derived from the other.
         */
        private String shippingNo;//发货单号
        private String dispatchNo;//物流单号
        private String cusName;//客户名称
        /**
         * This field and the next carry the same note but hold separate values; setting one leaves
         * the other as it was.
         */
        private String appointLoadingDock;//装车地点
        private String appointLoadingDockName;//装车地点
        private String baseOrganize;
        /**
         * The material fields from here through archivesMaterialClassification are independent
         * strings. None is filled from another, so a caller that sets the material must also set
         * code, name, type and spec if it needs them.
         */
        private String archivesMaterial;//物料
        private String archivesMaterialCode;//物料编码
        private String archivesMaterialName;//物料名称
        private String archivesMaterialType;//物料类型
        private String archivesMaterialSpec;//物料规格
        private String measdocName;//计量单位
        private String archivesMaterialClassification;//物料大类
        private String lineupNo;//排队号
        /**
         * The pkPartition/pkPartitionName and unlplace/unlplaceName pairs are each set separately,
         * with no link between a value and its Name.
         */
        private String pkPartition;
        private String pkPartitionName;
        private String unlplace;
        private String unlplaceName;
        private String archivesDriver;
        private String driverName;//司机
        private String driverMoble;//司机手机号
        /**
         * Because int fields start at 0, an object whose setter was never called falls into the 0
         * case of the note beside it.
         */
        private int driverUseProtectiveEquipment;//1已配备劳保用品 0.未配备劳保用品
        private String archivesCar;
        private String archivesCarName;
        private String archivesSupercargo;
        private String archivesSupercargoName;//押运员
        private String archivesSupercargoPhone;//押运员手机号
        /**
         * Same default as the driver flag: left unset it reads 0, and any other number is stored
         * as given.
         */
        private int supercargoUseProtectiveEquipment;//1已配备劳保用品 0.未配备劳保用品
        /**
         * A double, unlike the text lineupNo, and 0.0 when never set; no conversion links the two.
         */
        private double lineupNum;//排队数
        /**
         * A String like notNeedCheckLeadSeal; no meaning is attached to its text here.
         */
        private String refuseFill;
        private String leadSealNumber;//铅封号
        private String leadSealNumberPic;//铅封图片
        /**
         * Stored as plain text, like every time field in this class; its order and format relative
         * to the other times are not checked.
         */
        private String checkTime;
        //磅单信息
        private boolean hasWeight;//是否要检验磅单
        /**
         * Tare, gross and max-fill values are strings, so any arithmetic on them, such as gross
         * minus tare, needs parsing by the caller; nothing checks that they are numeric or
         * non-null.
         */
        private String tareWeight;//皮重
        private String grossWeight;//毛重
        private String expectMaxFillCapacity;//本车最大装载量
        private String lastModifyTime;//最后修改时间
        /**
         * ispass, sendStatus, confirmStatus and iscall are ints with no named constants or range
         * checks; each reads 0 until set.
         */
        private int ispass;
        private int sendStatus;
        /**
         * callUserName and callTime are set independently; nothing requires a time when a name is
         * present.
         */
        private String callUserName;//叫号人
        private String callTime;//叫号时间
        /**
         * startLoadingTime and endLoadingTime are unrelated strings here, so nothing prevents an
         * end time earlier than the start, or an end with no start.
         */
        private String endLoadingTime;//结束装车时间
        private String loadingUserName;//装车人
        private String startLoadingTime;
        private String tankCleaningCertificate;//洗罐证明
        private int confirmStatus;
        private int iscall;
        /**
         * Unlike the int status fields, this one is a String and is returned exactly as set.
         */
        private String shippingStatus;
        public String getVehicleCommander() {
            return vehicleCommander;
        }

        public void setVehicleCommander(String vehicleCommander) {
            this.vehicleCommander = vehicleCommander;
        }

        public String getVehicleCommanderName() {
            return vehicleCommanderName;
        }

        public void setVehicleCommanderName(String vehicleCommanderName) {
            this.vehicleCommanderName = vehicleCommanderName;
        }

        public String getVehicleCommanderMobile() {
            return vehicleCommanderMobile;
        }

        public void setVehicleCommanderMobile(String vehicleCommanderMobile) {
            this.vehicleCommanderMobile = vehicleCommanderMobile;
        }

        public String getGuardDisplayStyle() {
            return guardDisplayStyle;
        }

        public void setGuardDisplayStyle(String guardDisplayStyle) {
            this.guardDisplayStyle = guardDisplayStyle;
        }

        public String getAppointFillingTime() {
            return appointFillingTime;
        }

        public void setAppointFillingTime(String appointFillingTime) {
            this.appointFillingTime = appointFillingTime;
        }

        public int getDistributionMethod() {
            return distributionMethod;
        }

        public void setDistributionMethod(int distributionMethod) {
            this.distributionMethod = distributionMethod;
        }

        public String getNotNeedCheckLeadSeal() {
            return notNeedCheckLeadSeal;
        }

        public void setNotNeedCheckLeadSeal(String notNeedCheckLeadSeal) {
            this.notNeedCheckLeadSeal = notNeedCheckLeadSeal;
        }

        public String getLastSendTimeDriver() {
            return lastSendTimeDriver;
        }

        public void setLastSendTimeDriver(String lastSendTimeDriver) {
            this.lastSendTimeDriver = lastSendTimeDriver;
        }

        public String getLastSendTimeCommander() {
            return lastSendTimeCommander;
        }

        public void setLastSendTimeCommander(String lastSendTimeCommander) {
            this.lastSendTimeCommander = lastSendTimeCommander;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogisticsDelivbillH() {
            return logisticsDelivbillH;
        }

        public void setLogisticsDelivbillH(String logisticsDelivbillH) {
            this.logisticsDelivbillH = logisticsDelivbillH;
        }

        public String getShippingNo() {
            return shippingNo;
        }

        public void setShippingNo(String shippingNo) {
            this.shippingNo = shippingNo;
        }

        public String getDispatchNo() {
            return dispatchNo;
        }

        public void setDispatchNo(String dispatchNo) {
            this.dispatchNo = dispatchNo;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        public String getAppointLoadingDock() {
            return appointLoadingDock;
        }

        public void setAppointLoadingDock(String appointLoadingDock) {
            this.appointLoadingDock = appointLoadingDock;
        }

        public String getAppointLoadingDockName() {
            return appointLoadingDockName;
        }

        public void setAppointLoadingDockName(String appointLoadingDockName) {
            this.appointLoadingDockName = appointLoadingDockName;
        }

        public String getBaseOrganize() {
            return baseOrganize;
        }

        public void setBaseOrganize(String baseOrganize) {
            this.baseOrganize = baseOrganize;
        }

        public String getArchivesMaterial() {
            return archivesMaterial;
        }

        public void setArchivesMaterial(String archivesMaterial) {
            this.archivesMaterial = archivesMaterial;
        }

        public String getArchivesMaterialCode() {
            return archivesMaterialCode;
        }

        public void setArchivesMaterialCode(String archivesMaterialCode) {
            this.archivesMaterialCode = archivesMaterialCode;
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

        public String getMeasdocName() {
            return measdocName;
        }

        public void setMeasdocName(String measdocName) {
            this.measdocName = measdocName;
        }

        public String getArchivesMaterialClassification() {
            return archivesMaterialClassification;
        }

        public void setArchivesMaterialClassification(String archivesMaterialClassification) {
            this.archivesMaterialClassification = archivesMaterialClassification;
        }

        public String getLineupNo() {
            return lineupNo;
        }

        public void setLineupNo(String lineupNo) {
            this.lineupNo = lineupNo;
        }

        public String getPkPartition() {
            return pkPartition;
        }

        public void setPkPartition(String pkPartition) {
            this.pkPartition = pkPartition;
        }

        public String getPkPartitionName() {
            return pkPartitionName;
        }

        public void setPkPartitionName(String pkPartitionName) {
            this.pkPartitionName = pkPartitionName;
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

        public String getArchivesDriver() {
            return archivesDriver;
        }

        public void setArchivesDriver(String archivesDriver) {
            this.archivesDriver = archivesDriver;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverMoble() {
            return driverMoble;
        }

        public void setDriverMoble(String driverMoble) {
            this.driverMoble = driverMoble;
        }

        public int getDriverUseProtectiveEquipment() {
            return driverUseProtectiveEquipment;
        }

        public void setDriverUseProtectiveEquipment(int driverUseProtectiveEquipment) {
            this.driverUseProtectiveEquipment = driverUseProtectiveEquipment;
        }

        public String getArchivesCar() {
            return archivesCar;
        }

        public void setArchivesCar(String archivesCar) {
            this.archivesCar = archivesCar;
        }

        public String getArchivesCarName() {
            return archivesCarName;
        }

        public void setArchivesCarName(String archivesCarName) {
            this.archivesCarName = archivesCarName;
        }

        public String getArchivesSupercargo() {
            return archivesSupercargo;
        }

        public void setArchivesSupercargo(String archivesSupercargo) {
            this.archivesSupercargo = archivesSupercargo;
        }

        public String getArchivesSupercargoName() {
            return archivesSupercargoName;
        }

        public void setArchivesSupercargoName(String archivesSupercargoName) {
            this.archivesSupercargoName = archivesSupercargoName;
        }

        public String getArchivesSupercargoPhone() {
            return archivesSupercargoPhone;
        }

        public void setArchivesSupercargoPhone(String archivesSupercargoPhone) {
            this.archivesSupercargoPhone = archivesSupercargoPhone;
        }

        public int getSupercargoUseProtectiveEquipment() {
            return supercargoUseProtectiveEquipment;
        }

        public void setSupercargoUseProtectiveEquipment(int supercargoUseProtectiveEquipment) {
            this.supercargoUseProtectiveEquipment = supercargoUseProtectiveEquipment;
        }

        public double getLineupNum() {
            return lineupNum;
        }

        /**
         * Accepts any double, including negative values or NaN, and stores it unchanged.
         */
        public void setLineupNum(double lineupNum) {
            this.lineupNum = lineupNum;
        }

        public String getRefuseFill() {
            return refuseFill;
        }

        public void setRefuseFill(String refuseFill) {
            this.refuseFill = refuseFill;
        }

        public String getLeadSealNumber() {
            return leadSealNumber;
        }

        public void setLeadSealNumber(String leadSealNumber) {
            this.leadSealNumber = leadSealNumber;
        }

        public String getLeadSealNumberPic() {
            return leadSealNumberPic;
        }

        public void setLeadSealNumberPic(String leadSealNumberPic) {
            this.leadSealNumberPic = leadSealNumberPic;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }


        public String getTareWeight() {
            return tareWeight;
        }

        public void setTareWeight(String tareWeight) {
            this.tareWeight = tareWeight;
        }

        public String getGrossWeight() {
            return grossWeight;
        }

        public void setGrossWeight(String grossWeight) {
            this.grossWeight = grossWeight;
        }

        public String getExpectMaxFillCapacity() {
            return expectMaxFillCapacity;
        }

        public void setExpectMaxFillCapacity(String expectMaxFillCapacity) {
            this.expectMaxFillCapacity = expectMaxFillCapacity;
        }

        public String getLastModifyTime() {
            return lastModifyTime;
        }

        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }


        public int getSendStatus() {
            return sendStatus;
        }

        public void setSendStatus(int sendStatus) {
            // Accepts any int; no move from one status value to another is checked, so any value
            // may replace any other.
            this.sendStatus = sendStatus;
        }

        public String getCallUserName() {
            return callUserName;
        }

        public void setCallUserName(String callUserName) {
            this.callUserName = callUserName;
        }

        public String getCallTime() {
            return callTime;
        }

        public void setCallTime(String callTime) {
            this.callTime = callTime;
        }

        public String getEndLoadingTime() {
            return endLoadingTime;
        }

        public void setEndLoadingTime(String endLoadingTime) {
            this.endLoadingTime = endLoadingTime;
        }

        public String getLoadingUserName() {
            return loadingUserName;
        }

        public void setLoadingUserName(String loadingUserName) {
            this.loadingUserName = loadingUserName;
        }



        /**
         * Uses the JavaBeans is-prefix for a boolean, so tools that follow that convention see a
         * property named hasWeight; renaming the method would change that name.
         */
        public boolean isHasWeight() {
            return hasWeight;
        }

        public void setHasWeight(boolean hasWeight) {
            this.hasWeight = hasWeight;
        }

        public String getStartLoadingTime() {
            return startLoadingTime;
        }

        public void setStartLoadingTime(String startLoadingTime) {
            this.startLoadingTime = startLoadingTime;
        }
        /**
         * getIscall and setIscall follow the field name as written, so tools that derive property
         * names from accessors read it as iscall.
         */
        public int getIscall() {
            return iscall;
        }

        public void setIscall(int iscall) {
            this.iscall = iscall;
        }

        public String getShippingStatus() {
            return shippingStatus;
        }

        public void setShippingStatus(String shippingStatus) {
            this.shippingStatus = shippingStatus;
        }

        public String getTankCleaningCertificate() {
            return tankCleaningCertificate;
        }

        public void setTankCleaningCertificate(String tankCleaningCertificate) {
            this.tankCleaningCertificate = tankCleaningCertificate;
        }

        public int getConfirmStatus() {
            return confirmStatus;
        }

        public void setConfirmStatus(int confirmStatus) {
            this.confirmStatus = confirmStatus;
        }

        public int getIspass() {
            return ispass;
        }

        public void setIspass(int ispass) {
            this.ispass = ispass;
        }
    }
}
