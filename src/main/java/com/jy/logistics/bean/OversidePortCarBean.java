/*
 * Holds a paginated set of rows, each an OversidePortCarBean.ListBean record, as plain mutable
 * state with no behaviour beyond get and set. The outer object pairs an opaque pagination value
 * with the row list. Each row carries identifiers, queue values, call and loading times, driver
 * and vehicle details, material and customer fields, and audit marks. Nothing here validates,
 * converts or orders data: every setter stores its argument as given and every getter returns the
 * stored value. Any rule about these fields therefore lives in the code that fills or reads them.
 */
package com.jy.logistics.bean;

import java.util.List;

public class OversidePortCarBean {

    /**
     * Typed as Object, so it accepts any value and has no structure here. Readers must check its
     * runtime type before casting, and it stays null until setPagination is called.
     */
    private Object pagination;
    /**
     * Rows kept in the order the caller supplied. The field is null until setList is called, so
     * readers should check for null as well as for an empty list.
     */
    private List<ListBean> list;

    public Object getPagination() {
        return pagination;
    }

    public void setPagination(Object pagination) {
        this.pagination = pagination;
    }

    /**
     * Returns the same list instance that was stored, not a copy. Adding or removing rows through
     * the result changes this bean's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the reference directly, so later changes the caller makes to that list show through
     * getList. Passing null leaves the bean with no list at all.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so rows can be built with new OversidePortCarBean.ListBean() without an outer
     * instance. It overrides neither equals nor hashCode, so two rows with the same id compare
     * unequal. A list can therefore hold duplicates that nothing here detects.
     */
    public static class ListBean {

        private String id;
        private String logisticsDelivbillB;
        /**
         * Primitive int fields such as this one start at 0 and cannot hold null. A row whose value
         * was never set reads the same as one set to 0, and callers cannot tell the two apart.
         */
        private int sendStatus;
        private String pkStordoc;
        /**
         * The Object-typed fields in this row accept any value, whether a String, a number or a
         * map. None are converted, so readers must test the type before using them.
         */
        private Object pkStordocName;
        private String pkPartition;
        private Object pkPartitionode;
        private Object pkPartitionName;
        private int greenChannel;
        /**
         * Held as a double while lineupNo below is a String. Nothing here derives one from the
         * other or keeps the two consistent.
         */
        private double lineupNum;
        /**
         * Times such as this one, callTime, creatorTime and lastModifyTime are raw Strings with no
         * parsing or format check. By contrast, startLoadingTime, endLoadingTime and deleteTime
         * are typed Object.
         */
        private String lineupTime;
        private String lineupNo;
        private Object waitNum;
        /**
         * Like sendStatus, greenChannel, ispass and the other int marks, this is a plain int with
         * no range check. Any integer the caller sets is kept unchanged.
         */
        private int iscall;
        private String callTime;
        private Object startLoadingTime;
        private Object endLoadingTime;
        private int ispass;
        private String unlplace;
        private String unlplaceName;
        private Object sortCode;
        private int enabledMark;
        private String creatorTime;
        private Object creatorUserId;
        private Object creatorUserName;
        private String lastModifyTime;
        private Object lastModifyUserId;
        private Object lastModifyUserName;
        private Object deleteTime;
        private Object deleteUserId;
        private int deleteMark;
        /**
         * logisticsDelivbillH and its two companion fields below are independent of one another.
         * Setting one never updates the others, including the modify time.
         */
        private String logisticsDelivbillH;
        private String logisticsDelivbillHLastModifyTime;
        private int logisticsDelivbillHIsEnter;
        private String shippingNo;
        private String driverName;
        private String driverMobile;
        private String licensePlateNo;
        private Object archivesMaterialCode;
        private String archivesMaterialName;
        private String archivesMaterialSpec;
        private String archivesMaterialType;
        private String measdocName;
        /**
         * A double that defaults to 0.0. It pairs with measdocName only by the caller's
         * convention, because nothing in this class combines the quantity and the name.
         */
        private double stowageQuantity;
        private Object archivesRegionName;
        private Object archivesCustomerName;
        private Object archivesCustomerClassName;
        private Object archivesCustomerAddress;
        private Object archivesCustomerAddressName;
        private Object contactName;
        private Object contactNumber;
        private Object orderRemarks;
        private Object pickUpQuantity;
        private Object nowLineupNo;
        private Object baseOrganizeName;
        private Object archivesStordocName;
        private Object callMark;
        /**
         * Kept as a String, so any numeric length must be parsed by the reader. No numeric value
         * is derived here.
         */
        private String carLength;
        private int multipleMark;
        private int distributionMethod;
        private String taxRegistrationNeed;
        private String logisticsDelivbillBRemark;

        /**
         * The accessors below are plain, with no null checks or side effects. Each getter and
         * setter pair defines a bean property from its method names; for example,
         * getLogisticsDelivbillBRemark yields logisticsDelivbillBRemark.
         */
        public String getLogisticsDelivbillBRemark() {
            return logisticsDelivbillBRemark;
        }

        public void setLogisticsDelivbillBRemark(String logisticsDelivbillBRemark) {
            this.logisticsDelivbillBRemark = logisticsDelivbillBRemark;
        }

        public String getTaxRegistrationNeed() {
            return taxRegistrationNeed;
        }

        public void setTaxRegistrationNeed(String taxRegistrationNeed) {
            this.taxRegistrationNeed = taxRegistrationNeed;
        }

        public int getDistributionMethod() {
            return distributionMethod;
        }

        public void setDistributionMethod(int distributionMethod) {
            this.distributionMethod = distributionMethod;
        }

        public int getMultipleMark() {
            return multipleMark;
        }

        public void setMultipleMark(int multipleMark) {
            this.multipleMark = multipleMark;
        }

        public String getCarLength() {
            return carLength;
        }

        public void setCarLength(String carLength) {
            this.carLength = carLength;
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

        public String getLicensePlateNo() {
            return licensePlateNo;
        }

        public void setLicensePlateNo(String licensePlateNo) {
            this.licensePlateNo = licensePlateNo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogisticsDelivbillB() {
            return logisticsDelivbillB;
        }

        public void setLogisticsDelivbillB(String logisticsDelivbillB) {
            this.logisticsDelivbillB = logisticsDelivbillB;
        }

        public int getSendStatus() {
            return sendStatus;
        }

        public void setSendStatus(int sendStatus) {
            this.sendStatus = sendStatus;
        }

        public String getPkStordoc() {
            return pkStordoc;
        }

        public void setPkStordoc(String pkStordoc) {
            this.pkStordoc = pkStordoc;
        }

        public Object getPkStordocName() {
            return pkStordocName;
        }

        public void setPkStordocName(Object pkStordocName) {
            this.pkStordocName = pkStordocName;
        }

        public String getPkPartition() {
            return pkPartition;
        }

        public void setPkPartition(String pkPartition) {
            this.pkPartition = pkPartition;
        }

        /**
         * The property name follows the method names as they stand, so tools that bind by name see
         * pkPartitionode. Renaming the field without its accessors, or the reverse, changes what
         * those tools find.
         */
        public Object getPkPartitionode() {
            return pkPartitionode;
        }

        public void setPkPartitionode(Object pkPartitionode) {
            this.pkPartitionode = pkPartitionode;
        }

        public Object getPkPartitionName() {
            return pkPartitionName;
        }

        public void setPkPartitionName(Object pkPartitionName) {
            this.pkPartitionName = pkPartitionName;
        }

        public int getGreenChannel() {
            return greenChannel;
        }

        public void setGreenChannel(int greenChannel) {
            this.greenChannel = greenChannel;
        }

        /**
         * Returns 0.0 when the value was never set, so an unset queue value cannot be told apart
         * from a real zero.
         */
        public double getLineupNum() {
            return lineupNum;
        }

        public void setLineupNum(double lineupNum) {
            this.lineupNum = lineupNum;
        }

        public String getLineupTime() {
            return lineupTime;
        }

        public void setLineupTime(String lineupTime) {
            this.lineupTime = lineupTime;
        }

        public String getLineupNo() {
            return lineupNo;
        }

        public void setLineupNo(String lineupNo) {
            this.lineupNo = lineupNo;
        }

        public Object getWaitNum() {
            return waitNum;
        }

        public void setWaitNum(Object waitNum) {
            this.waitNum = waitNum;
        }

        /**
         * Returns 0 when never set. For example, a freshly built row gives getIscall() == 0 and
         * getCallTime() == null.
         */
        public int getIscall() {
            return iscall;
        }

        public void setIscall(int iscall) {
            this.iscall = iscall;
        }

        public String getCallTime() {
            return callTime;
        }

        public void setCallTime(String callTime) {
            this.callTime = callTime;
        }

        public Object getStartLoadingTime() {
            return startLoadingTime;
        }

        public void setStartLoadingTime(Object startLoadingTime) {
            this.startLoadingTime = startLoadingTime;
        }

        public Object getEndLoadingTime() {
            return endLoadingTime;
        }

        public void setEndLoadingTime(Object endLoadingTime) {
            this.endLoadingTime = endLoadingTime;
        }

        public int getIspass() {
            return ispass;
        }

        public void setIspass(int ispass) {
            this.ispass = ispass;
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

        public Object getSortCode() {
            return sortCode;
        }

        public void setSortCode(Object sortCode) {
            this.sortCode = sortCode;
        }

        public int getEnabledMark() {
            return enabledMark;
        }

        public void setEnabledMark(int enabledMark) {
            this.enabledMark = enabledMark;
        }

        public String getCreatorTime() {
            return creatorTime;
        }

        public void setCreatorTime(String creatorTime) {
            this.creatorTime = creatorTime;
        }

        public Object getCreatorUserId() {
            return creatorUserId;
        }

        public void setCreatorUserId(Object creatorUserId) {
            this.creatorUserId = creatorUserId;
        }

        public Object getCreatorUserName() {
            return creatorUserName;
        }

        public void setCreatorUserName(Object creatorUserName) {
            this.creatorUserName = creatorUserName;
        }

        public String getLastModifyTime() {
            return lastModifyTime;
        }

        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }

        public Object getLastModifyUserId() {
            return lastModifyUserId;
        }

        public void setLastModifyUserId(Object lastModifyUserId) {
            this.lastModifyUserId = lastModifyUserId;
        }

        public Object getLastModifyUserName() {
            return lastModifyUserName;
        }

        public void setLastModifyUserName(Object lastModifyUserName) {
            this.lastModifyUserName = lastModifyUserName;
        }

        public Object getDeleteTime() {
            return deleteTime;
        }

        public void setDeleteTime(Object deleteTime) {
            this.deleteTime = deleteTime;
        }

        public Object getDeleteUserId() {
            return deleteUserId;
        }

        public void setDeleteUserId(Object deleteUserId) {
            this.deleteUserId = deleteUserId;
        }

        /**
         * The value is only stored here. No accessor in this row filters, hides or clears other
         * fields based on it.
         */
        public int getDeleteMark() {
            return deleteMark;
        }

        public void setDeleteMark(int deleteMark) {
            this.deleteMark = deleteMark;
        }

        public Object getArchivesMaterialCode() {
            return archivesMaterialCode;
        }

        public void setArchivesMaterialCode(Object archivesMaterialCode) {
            this.archivesMaterialCode = archivesMaterialCode;
        }

        public String getArchivesMaterialName() {
            return archivesMaterialName;
        }

        public void setArchivesMaterialName(String archivesMaterialName) {
            this.archivesMaterialName = archivesMaterialName;
        }

        public String getArchivesMaterialSpec() {
            return archivesMaterialSpec;
        }

        public void setArchivesMaterialSpec(String archivesMaterialSpec) {
            this.archivesMaterialSpec = archivesMaterialSpec;
        }

        public String getArchivesMaterialType() {
            return archivesMaterialType;
        }

        public void setArchivesMaterialType(String archivesMaterialType) {
            this.archivesMaterialType = archivesMaterialType;
        }

        public String getMeasdocName() {
            return measdocName;
        }

        public void setMeasdocName(String measdocName) {
            this.measdocName = measdocName;
        }

        public double getStowageQuantity() {
            return stowageQuantity;
        }

        public void setStowageQuantity(double stowageQuantity) {
            this.stowageQuantity = stowageQuantity;
        }

        public Object getArchivesRegionName() {
            return archivesRegionName;
        }

        public void setArchivesRegionName(Object archivesRegionName) {
            this.archivesRegionName = archivesRegionName;
        }

        public Object getArchivesCustomerName() {
            return archivesCustomerName;
        }

        public void setArchivesCustomerName(Object archivesCustomerName) {
            this.archivesCustomerName = archivesCustomerName;
        }

        public Object getArchivesCustomerClassName() {
            return archivesCustomerClassName;
        }

        public void setArchivesCustomerClassName(Object archivesCustomerClassName) {
            this.archivesCustomerClassName = archivesCustomerClassName;
        }

        public Object getArchivesCustomerAddress() {
            return archivesCustomerAddress;
        }

        public void setArchivesCustomerAddress(Object archivesCustomerAddress) {
            this.archivesCustomerAddress = archivesCustomerAddress;
        }

        public Object getArchivesCustomerAddressName() {
            return archivesCustomerAddressName;
        }

        public void setArchivesCustomerAddressName(Object archivesCustomerAddressName) {
            this.archivesCustomerAddressName = archivesCustomerAddressName;
        }

        public Object getContactName() {
            return contactName;
        }

        public void setContactName(Object contactName) {
            this.contactName = contactName;
        }

        public Object getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(Object contactNumber) {
            this.contactNumber = contactNumber;
        }

        public Object getOrderRemarks() {
            return orderRemarks;
        }

        public void setOrderRemarks(Object orderRemarks) {
            this.orderRemarks = orderRemarks;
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

        /**
         * Because the field is an int rather than a boolean, the getter uses the get prefix. Bean
         * tools therefore see the property as logisticsDelivbillHIsEnter.
         */
        public int getLogisticsDelivbillHIsEnter() {
            return logisticsDelivbillHIsEnter;
        }

        public void setLogisticsDelivbillHIsEnter(int logisticsDelivbillHIsEnter) {
            this.logisticsDelivbillHIsEnter = logisticsDelivbillHIsEnter;
        }

        public String getShippingNo() {
            return shippingNo;
        }

        public void setShippingNo(String shippingNo) {
            this.shippingNo = shippingNo;
        }

        public Object getPickUpQuantity() {
            return pickUpQuantity;
        }

        public void setPickUpQuantity(Object pickUpQuantity) {
            this.pickUpQuantity = pickUpQuantity;
        }

        /**
         * Typed Object, unlike the String lineupNo. The two are separate fields, and neither is
         * copied into the other.
         */
        public Object getNowLineupNo() {
            return nowLineupNo;
        }

        public void setNowLineupNo(Object nowLineupNo) {
            this.nowLineupNo = nowLineupNo;
        }

        public Object getBaseOrganizeName() {
            return baseOrganizeName;
        }

        public void setBaseOrganizeName(Object baseOrganizeName) {
            this.baseOrganizeName = baseOrganizeName;
        }

        public Object getArchivesStordocName() {
            return archivesStordocName;
        }

        public void setArchivesStordocName(Object archivesStordocName) {
            this.archivesStordocName = archivesStordocName;
        }

        /**
         * Typed Object, whereas iscall is an int. The two are stored separately and nothing keeps
         * them in step.
         */
        public Object getCallMark() {
            return callMark;
        }

        public void setCallMark(Object callMark) {
            this.callMark = callMark;
        }
    }
}
