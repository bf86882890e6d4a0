/*
 * Holds a list of load-record rows, each a flat set of private fields with plain getters and
 * setters and no logic of its own. The outer class only wraps the list, and ListBean carries the
 * row data in a mix of String, int, double and Object fields. Nothing here validates, converts or
 * copies values: a setter stores the reference or number it receives, and the matching getter
 * hands back exactly that. The classes keep no other state and need no call order, so fields can
 * be filled and read in any sequence, but unset fields keep Java's defaults.
 */
package com.jy.logistics.bean;

import java.util.List;

public class OversideLoadRecordBean {

    /**
     * Stays null until setList is called, so callers must null-check before iterating. The setter
     * keeps the very list it is given, so later changes through the caller's reference show up in
     * getList too.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so a row can be created without an enclosing OversideLoadRecordBean instance,
     * and it holds no reference back to the wrapper.
     */
    public static class ListBean {

        /**
         * Times in this row are kept as Strings exactly as supplied. Nothing here parses or checks
         * their format, so any ordering, comparison or arithmetic on them needs parsing by the
         * caller first.
         */
        private String registTime;
        /**
         * Primitive int fields such as this one read as 0 when never set, so a missing value
         * cannot be told apart from an explicit 0. The same holds for the other int marks and
         * statuses in this row.
         */
        private int multipleMark;
        private String id;
        private String logisticsDelivbillB;
        private int sendStatus;
        private String pkStordoc;
        /**
         * Declared as Object, so any value type can be stored here and the type read back depends
         * entirely on what the setter was given. Code reading it must check the runtime type
         * before casting, and it is null when unset.
         */
        private Object pkStordocCode;
        private Object pkStordocName;
        private String pkPartition;
        private String pkPartitionode;
        private String pkPartitionName;
        private int greenChannel;
        /**
         * Held as a double while lineupNo is a String, so the two are not kept in step by this
         * class. An unset value reads as 0.0.
         */
        private double lineupNum;
        private String lineupTime;
        private String lineupNo;
        /**
         * Like pkStordocCode, these two carry no declared type, so any numeric use needs a type
         * check and conversion by the caller.
         */
        private Object waitTime;
        private Object waitNum;
        private int iscall;
        /**
         * Kept separately from iscall: setting one never changes the other, so any rule linking
         * them lives outside this class.
         */
        private int callMark;
        private String callTime;
        private String startLoadingTime;
        private String endLoadingTime;
        private int ispass;

        public String getRegistTime() {
            return registTime;
        }

        public void setRegistTime(String registTime) {
            this.registTime = registTime;
        }

        public int getMultipleMark() {
            return multipleMark;
        }

        public void setMultipleMark(int multipleMark) {
            this.multipleMark = multipleMark;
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

        public Object getPkStordocCode() {
            return pkStordocCode;
        }

        public void setPkStordocCode(Object pkStordocCode) {
            this.pkStordocCode = pkStordocCode;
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

        public String getPkPartitionode() {
            return pkPartitionode;
        }

        public void setPkPartitionode(String pkPartitionode) {
            this.pkPartitionode = pkPartitionode;
        }

        public String getPkPartitionName() {
            return pkPartitionName;
        }

        public void setPkPartitionName(String pkPartitionName) {
            this.pkPartitionName = pkPartitionName;
        }

        public int getGreenChannel() {
            return greenChannel;
        }

        public void setGreenChannel(int greenChannel) {
            this.greenChannel = greenChannel;
        }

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

        public Object getWaitTime() {
            return waitTime;
        }

        public void setWaitTime(Object waitTime) {
            this.waitTime = waitTime;
        }

        public Object getWaitNum() {
            return waitNum;
        }

        public void setWaitNum(Object waitNum) {
            this.waitNum = waitNum;
        }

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

        public String getStartLoadingTime() {
            return startLoadingTime;
        }

        public void setStartLoadingTime(String startLoadingTime) {
            this.startLoadingTime = startLoadingTime;
        }

        public String getEndLoadingTime() {
            return endLoadingTime;
        }

        public void setEndLoadingTime(String endLoadingTime) {
            this.endLoadingTime = endLoadingTime;
        }

        public int getIspass() {
            return ispass;
        }

        public void setIspass(int ispass) {
            this.ispass = ispass;
        }

        /**
         * These accessors appear before the fields they use, which Java allows for instance
         * fields. The unlplace fields are declared just below.
         */
        public String getUnlplace() {
            return unlplace;
        }

        public void setUnlplace(String unlplace) {
            this.unlplace = unlplace;
        }

        public Object getUnlplaceName() {
            return unlplaceName;
        }

        public void setUnlplaceName(Object unlplaceName) {
            this.unlplaceName = unlplaceName;
        }

        public Object getUnlplaceLongitude() {
            return unlplaceLongitude;
        }

        public void setUnlplaceLongitude(Object unlplaceLongitude) {
            this.unlplaceLongitude = unlplaceLongitude;
        }

        public Object getUnlplaceLatitude() {
            return unlplaceLatitude;
        }

        public void setUnlplaceLatitude(Object unlplaceLatitude) {
            this.unlplaceLatitude = unlplaceLatitude;
        }

        /**
         * The unlplace id is a String, but its name and coordinates are Objects. Longitude and
         * latitude are therefore not held as numbers here and must be converted before any
         * distance or map calculation.
         */
        private String unlplace;
        private Object unlplaceName;
        private Object unlplaceLongitude;
        private Object unlplaceLatitude;

        /**
         * The enabled and delete marks are ints that default to 0, while deleteTime and
         * deleteUserId are Objects that default to null. Nothing here ties these values together,
         * so keeping them consistent is up to whoever sets them.
         */
        private int enabledMark;
        private String creatorTime;
        private String creatorUserId;
        private String creatorUserName;
        private String lastModifyTime;
        private String lastModifyUserId;
        private String lastModifyUserName;
        private Object deleteTime;
        private Object deleteUserId;
        private int deleteMark;
        private String measdocName;
        /**
         * Held as an Object, while stowageQuantity further down is a double, so the two quantities
         * cannot be compared or added without converting this one first.
         */
        private Object loadWeight;
        private Object archivesRegionName;
        private Object archivesCustomerName;
        private Object archivesCustomerClassName;
        private Object archivesCustomerAddress;
        private Object archivesCustomerAddressName;
        /**
         * The contact fields and orderRemarks are Objects, so even text values come back untyped
         * and need a cast or toString by the caller. The driver fields below, by contrast, are
         * Strings.
         */
        private Object contactName;
        private Object contactNumber;
        private Object orderRemarks;

        private String driverName;
        private String driverMobile;
        private String licensePlateNo;
        /**
         * Stored independently of logisticsDelivbillB. The two fields below are likewise plain
         * values, and this class enforces no relation among them.
         */
        private String logisticsDelivbillH;


        private String logisticsDelivbillHLastModifyTime;
        private int logisticsDelivbillHIsEnter;
        private String shippingNo;
        private Object sortCode;
        private Object pickUpQuantity;
        private Object nowLineupNo;
        private Object baseOrganizeName;

        private String archivesMaterialCode;


        private String archivesMaterialName;

        private String archivesMaterialSpec;

        private String archivesMaterialType;

        private Object archivesLoadingDock;

        /**
         * A double, so it reads as 0.0 when never set, the same as an explicit zero quantity.
         */
        private double stowageQuantity;

        private Object pickUpAddress;

        private String saleIssueNo;

        private String saleIssueRowNo;

        /**
         * Kept as a String rather than a number, so a length must be parsed before any comparison
         * or calculation.
         */
        private String carLength;


        /**
         * Returns 0 for a row where the mark was never set.
         */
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

        public String getCreatorUserId() {
            return creatorUserId;
        }

        public void setCreatorUserId(String creatorUserId) {
            this.creatorUserId = creatorUserId;
        }

        public String getCreatorUserName() {
            return creatorUserName;
        }

        public void setCreatorUserName(String creatorUserName) {
            this.creatorUserName = creatorUserName;
        }

        public String getLastModifyTime() {
            return lastModifyTime;
        }

        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }

        public String getLastModifyUserId() {
            return lastModifyUserId;
        }

        public void setLastModifyUserId(String lastModifyUserId) {
            this.lastModifyUserId = lastModifyUserId;
        }

        public String getLastModifyUserName() {
            return lastModifyUserName;
        }

        public void setLastModifyUserName(String lastModifyUserName) {
            this.lastModifyUserName = lastModifyUserName;
        }

        /**
         * Returns null both when the row was never given a delete time and when null was stored
         * explicitly, so the two cases cannot be told apart.
         */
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
         * The int counterpart to the Object deleteTime. A 0 here says nothing about whether
         * deleteTime is set.
         */
        public int getDeleteMark() {
            return deleteMark;
        }

        public void setDeleteMark(int deleteMark) {
            this.deleteMark = deleteMark;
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

        /**
         * Returns the primitive value, never null, so a missing quantity surfaces as 0.0 rather
         * than as an absent value.
         */
        public double getStowageQuantity() {
            return stowageQuantity;
        }

        public void setStowageQuantity(double stowageQuantity) {
            this.stowageQuantity = stowageQuantity;
        }

        /**
         * This getter and the archives and contact getters that follow return Object. A caller
         * expecting text must check the runtime type or call toString, and must first handle null.
         */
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

        public String getLogisticsDelivbillH() {
            return logisticsDelivbillH;
        }

        public void setLogisticsDelivbillH(String logisticsDelivbillH) {
            this.logisticsDelivbillH = logisticsDelivbillH;
        }

        /**
         * Returns the String exactly as stored, with no parsing. It is separate from this row's
         * own lastModifyTime, and neither field updates the other.
         */
        public String getLogisticsDelivbillHLastModifyTime() {
            return logisticsDelivbillHLastModifyTime;
        }

        public void setLogisticsDelivbillHLastModifyTime(String logisticsDelivbillHLastModifyTime) {
            this.logisticsDelivbillHLastModifyTime = logisticsDelivbillHLastModifyTime;
        }

        /**
         * An int, so an unset value and an explicit 0 read the same.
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

        /**
         * Returned as an Object, unlike the double stowageQuantity, so arithmetic on it needs a
         * type check and conversion first.
         */
        public Object getPickUpQuantity() {
            return pickUpQuantity;
        }

        public void setPickUpQuantity(Object pickUpQuantity) {
            this.pickUpQuantity = pickUpQuantity;
        }

        /**
         * An Object, while lineupNo is a String. The two are separate fields, and setting one
         * leaves the other untouched.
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

        /**
         * The getter and setter for callMark sit here, away from its field, which is declared next
         * to iscall. Placement has no effect on behaviour.
         */
        public int getCallMark() {
            return callMark;
        }

        public void setCallMark(int callMark) {
            this.callMark = callMark;
        }

        public Object getArchivesLoadingDock() {
            return archivesLoadingDock;
        }

        public void setArchivesLoadingDock(Object archivesLoadingDock) {
            this.archivesLoadingDock = archivesLoadingDock;
        }

        public Object getPickUpAddress() {
            return pickUpAddress;
        }

        public void setPickUpAddress(Object pickUpAddress) {
            this.pickUpAddress = pickUpAddress;
        }

        public String getSaleIssueNo() {
            return saleIssueNo;
        }

        public void setSaleIssueNo(String saleIssueNo) {
            this.saleIssueNo = saleIssueNo;
        }

        public String getSaleIssueRowNo() {
            return saleIssueRowNo;
        }

        public void setSaleIssueRowNo(String saleIssueRowNo) {
            this.saleIssueRowNo = saleIssueRowNo;
        }

        /**
         * Hands back the stored String unchanged. A caller needing a numeric length must parse it
         * and handle null and non-numeric text.
         */
        public String getCarLength() {
            return carLength;
        }

        public void setCarLength(String carLength) {
            this.carLength = carLength;
        }


        /**
         * Returns the stored reference unchanged. It is null until setLoadWeight is called, and
         * its runtime type is whatever the setter received.
         */
        public Object getLoadWeight() {
            return loadWeight;
        }

        public void setLoadWeight(Object loadWeight) {
            this.loadWeight = loadWeight;
        }
    }
}
