/*
 * Holds one page of a list result: a list of record rows plus the paging numbers for that page, as
 * plain objects with getters and setters and no logic. The outer class owns two references, the
 * row list and a PaginationDTO, and the two nested static classes give their shapes. Data goes in
 * only through setters or field-by-field population by whatever builds the object, and comes out
 * only through getters. No method reads another field, checks a value or depends on call order.
 * Fields typed Object carry no type promise, so a reader must test and cast them before use.
 */
package com.jy.logistics.bean;

import java.util.List;

/**
 * Top-level container for one page. Both fields start null, so a new instance has neither rows nor
 * paging data until they are set, and callers of getList() or getPagination() must allow for null.
 */
public class XiaoWeiZhuangCheJiLuListBean {
    /**
     * Rows of the page in the order they were supplied. The class neither sorts, filters nor
     * deduplicates them, so two identical rows stay as two entries.
     */
    private List<ListDTO> list;
    /**
     * Paging numbers for the rows in list. Nothing ties them to list.size(), so a page holding 3
     * rows can carry pageSize 20 and total 45 without any complaint here.
     */
    private PaginationDTO pagination;

    /**
     * Returns the stored reference itself, not a copy, so adding or removing through the returned
     * list changes this bean's rows directly. It is null until setList is called with a non-null
     * list.
     */
    public List<ListDTO> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object rather than copying it, so later changes the caller makes to
     * that list show up here. Passing null clears the rows.
     */
    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Returns the shared PaginationDTO instance, so setting pageSize or total on the returned
     * object changes this bean's paging state.
     */
    public PaginationDTO getPagination() {
        return pagination;
    }

    /**
     * Replaces the paging object as a whole. The previous instance is dropped from this bean but
     * stays usable by anyone else holding a reference to it.
     */
    public void setPagination(PaginationDTO pagination) {
        this.pagination = pagination;
    }

    /**
     * Plain holder for three independent page numbers. None is derived from another, and no method
     * checks that they fit together. Callers who need a page count must compute it themselves:
     * with total 45 and pageSize 20, ceil(45 / 20) gives 3 pages. A pageSize of 0 must be guarded
     * against before any such division.
     */
    public static class PaginationDTO {
        /**
         * Primitive int, so an instance whose size was never set reports 0 rather than null. An
         * unset size cannot be told apart from an explicit 0.
         */
        private int pageSize;
        /**
         * No base is fixed here: the class accepts 0 or 1 as the first page equally, and stores
         * negative values as given.
         */
        private int currentPage;
        /**
         * Count across all pages, not the rows in this page. Being an int, it holds at most
         * 2147483647 and reads as 0 when never set.
         */
        private int total;

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Stores the value as given. Neither this setter nor the other two checks it against
         * pageSize or currentPage.
         */
        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * One row of the list, with a flat set of fields. Most fields are declared Object, so each may
     * hold any value type or null; the String, int and double fields are the exceptions. Every
     * getter returns its field unchanged and every setter overwrites it without validation, so the
     * object keeps no rules between fields.
     */
    public static class ListDTO {
        /**
         * Declared String rather than a number, so comparisons and equality follow String rules.
         * Sorting by it is lexical: "10" sorts before "9".
         */
        private String id;
        /**
         * baseOrganize is a String while baseOrganizeName further down is Object, so code reading
         * the pair has to handle them differently.
         */
        private String baseOrganize;
        private String logisticsDelivbillH;
        /**
         * The row's only double field. It reads as 0.0 when unset. As a binary floating value,
         * adding 0.1 and 0.2 gives 0.30000000000000004, so exact equality tests on summed
         * quantities can fail.
         */
        private double actualTotalQuantity;
        /**
         * Typed Object, so reading it needs an instanceof check before any cast. A cast to the
         * wrong type throws ClassCastException where the value is used, not here.
         */
        private Object logisticsDelivbillB;
        /**
         * Primitive int with default 0, so an unset status and a status of 0 look the same to
         * readers.
         */
        private int sendStatus;
        /**
         * From here on many fields are Object. A null in any of them may mean the value was absent
         * or was set to null, and the class keeps no flag to tell which.
         */
        private Object pkStordoc;
        private Object pkStordocCode;
        private Object pkStordocName;
        /**
         * The coordinate pair is held as two separate untyped values. Nothing checks that both are
         * set together, so code that uses one should also check that the other is non-null.
         */
        private Object enterWeighbridgeLongitude;
        private Object enterWeighbridgeLatitude;
        private Object pkPartition;
        private Object virtualPartition;
        private Object virtualPartitionName;
        private Object pkPartitionode;
        private Object pkPartitionName;
        private Object storeZoneContactName;
        private Object storeZoneContactNumber;
        private Object weighbridge;
        private Object greenChannel;
        /**
         * lineupNum is a String, while the similarly named lineupNo and nowLineupNo are Object.
         * The three are separate fields and are not interchangeable in code that reads them.
         */
        private String lineupNum;
        private Object lineupTime;
        private Object queueUserId;
        private Object queueUserName;
        private Object lineupNo;
        /**
         * waitTime here, and waitingTime and showWaitTime further down, are three separate fields.
         * Setting one leaves the others untouched.
         */
        private Object waitTime;
        private Object waitNum;
        private Object waitCommodityQuantity;
        /**
         * iscall, callMark and autoCall are independent Object fields. The class keeps no rule
         * that they agree with each other.
         */
        private Object iscall;
        private Object gateMark;
        private Object callTime;
        private Object callUserId;
        private Object callUserName;
        private Object designatedLoadingDockTime;
        private Object autoCall;
        private Object autoCallFailReason;
        /**
         * The start and end loading times are kept as raw text, and this class parses neither. Any
         * check that start comes before end is left to readers. Comparing the two strings directly
         * orders them correctly only if both use the same fixed-width format.
         */
        private String startLoadingTime;
        private String endLoadingTime;
        /**
         * loadingUserId is a String, whereas callUserId, queueUserId and creatorUserId are Object.
         * Comparing user ids across these fields needs a conversion first.
         */
        private String loadingUserId;
        private String loadingUserName;
        private Object ispass;
        private Object unlplace;
        private Object unlplaceName;
        /**
         * A second, independent untyped coordinate pair. Like the weighbridge pair above, it is
         * not checked for completeness.
         */
        private Object unlplaceLongitude;
        private Object unlplaceLatitude;
        private Object sortCode;
        private Object enabledMark;
        /**
         * creatorTime is Object but lastModifyTime below is String, so the two timestamps need
         * different handling when read or compared.
         */
        private Object creatorTime;
        private Object creatorUserId;
        private Object creatorUserName;
        private String lastModifyTime;
        private Object lastModifyUserId;
        private Object lastModifyUserName;
        /**
         * Nothing in this class excludes rows based on these three values. A row keeps all of its
         * data whatever they hold.
         */
        private Object deleteTime;
        private Object deleteUserId;
        private Object deleteMark;
        /**
         * All five material fields are String. They are set one by one, so a row can carry a code
         * without a name, or the reverse.
         */
        private String archivesMaterial;
        private String archivesMaterialCode;
        private String archivesMaterialName;
        private String archivesMaterialSpec;
        private String archivesMaterialType;
        private String measdocName;
        /**
         * Unlike actualTotalQuantity, this quantity and pickUpQuantity are Object. Combining them
         * with it needs a type check and a numeric conversion first.
         */
        private Object stowageQuantity;
        /**
         * archivesCustomerName here and cusName further down are distinct fields. Reading one does
         * not fall back to the other when it is null.
         */
        private Object archivesCustomerName;
        private Object archivesCustomerClassName;
        private Object archivesCustomerAddress;
        private Object archivesCustomerAddressName;
        private Object contactName;
        private Object contactNumber;
        private Object orderRemarks;
        /**
         * The driver id, name and mobile are Strings, while driverUser is Object, so the four are
         * read with different types.
         */
        private String archivesDriver;
        private String driverName;
        private String driverMobile;
        private Object driverUser;
        private String archivesCar;
        /**
         * Kept as a String, so equality is exact and case-sensitive. Plates that differ only in
         * letter case or spacing compare as different.
         */
        private String licensePlateNo;
        private Object logisticsDelivbillHLastModifyTime;
        private Object logisticsDelivbillHIsEnter;
        private String shippingNo;
        private Object pickUpQuantity;
        private Object distributionMethod;
        private Object nowLineupNo;
        private Object baseOrganizeName;
        private Object callMark;
        private Object archivesLoadingDock;
        private Object pickUpAddress;
        /**
         * The three saleIssue fields are independent untyped slots. No code here links a row
         * number to its issue number.
         */
        private Object saleIssuePk;
        private Object saleIssueNo;
        private Object saleIssueRowNo;
        /**
         * Kept as text, so arithmetic on the car length needs a parse, which throws
         * NumberFormatException for non-numeric content.
         */
        private String carLength;
        private Object loadWeight;
        private Object registTime;
        /**
         * Primitive int flag with default 0. Any integer can be stored; nothing limits it to 0 and
         * 1.
         */
        private int multipleMark;
        private Object taskState;
        private Object logisticsDelivbillHCreatorUserName;
        private Object showWaitTime;
        private Object ncNumber;
        private Object archivesRegion;
        private Object regionName;
        private Object archivesRegionName;
        private Object archivesCustomer;
        private Object cusName;
        private Object cusClassName;
        private Object taxRegistrationNeed;
        private Object logisticsDelivbillBRemark;
        private Object ncbodypk;
        /**
         * An amount held untyped. Converting it to a number for arithmetic is up to the reader.
         */
        private Object actualtransactionamount;
        private Object isTakeGoods;
        private Object enterTime;
        private Object tonnage;
        private Object waitingTime;
        /**
         * An integer with no unit stated in this class. It reads as 0 when unset.
         */
        private int jobDuration;
        /**
         * An int rather than a boolean, so any integer can be stored. Code testing it should
         * compare against exact values rather than assume only 0 and 1 occur.
         */
        private int isVipCustomer;
        private Object tranType;
        private Object businessType;
        /**
         * The supplier id, code and name are untyped and set independently, like the customer
         * fields above.
         */
        private Object archivesSupplier;
        private Object archivesSupplierCode;
        private Object archivesSupplierName;
        private Object isEmptyCarOut;
        private Object thirdPartyActionType;
        private Object headMemo;
        private Object inStordoc;
        private Object inStordocName;
        /**
         * isOutBound and wholeVehicleCall are ints with default 0, so an unset value cannot be
         * told apart from an explicit 0.
         */
        private int isOutBound;
        private int wholeVehicleCall;
        /**
         * Three unrelated Object slots: setting a fail reason does not change either of the two
         * type fields.
         */
        private Object pushSaleIssueType;
        private Object pushSaleIssueFailReason;
        private Object pushSaleOutType;

        /**
         * The accessors below all follow one pattern. Each getter returns its field as stored, and
         * each setter assigns its argument with no null check, conversion or side effect.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBaseOrganize() {
            return baseOrganize;
        }

        public void setBaseOrganize(String baseOrganize) {
            this.baseOrganize = baseOrganize;
        }

        public String getLogisticsDelivbillH() {
            return logisticsDelivbillH;
        }

        public void setLogisticsDelivbillH(String logisticsDelivbillH) {
            this.logisticsDelivbillH = logisticsDelivbillH;
        }

        /**
         * Returns the primitive, so there is no null case: a row without a quantity reads as 0.0.
         */
        public double getActualTotalQuantity() {
            return actualTotalQuantity;
        }

        public void setActualTotalQuantity(double actualTotalQuantity) {
            this.actualTotalQuantity = actualTotalQuantity;
        }

        /**
         * Returns the untyped value as stored. Callers must test and cast it themselves.
         */
        public Object getLogisticsDelivbillB() {
            return logisticsDelivbillB;
        }

        public void setLogisticsDelivbillB(Object logisticsDelivbillB) {
            this.logisticsDelivbillB = logisticsDelivbillB;
        }

        public int getSendStatus() {
            return sendStatus;
        }

        public void setSendStatus(int sendStatus) {
            this.sendStatus = sendStatus;
        }

        public Object getPkStordoc() {
            return pkStordoc;
        }

        public void setPkStordoc(Object pkStordoc) {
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

        public Object getEnterWeighbridgeLongitude() {
            return enterWeighbridgeLongitude;
        }

        public void setEnterWeighbridgeLongitude(Object enterWeighbridgeLongitude) {
            this.enterWeighbridgeLongitude = enterWeighbridgeLongitude;
        }

        public Object getEnterWeighbridgeLatitude() {
            return enterWeighbridgeLatitude;
        }

        public void setEnterWeighbridgeLatitude(Object enterWeighbridgeLatitude) {
            this.enterWeighbridgeLatitude = enterWeighbridgeLatitude;
        }

        public Object getPkPartition() {
            return pkPartition;
        }

        public void setPkPartition(Object pkPartition) {
            this.pkPartition = pkPartition;
        }

        public Object getVirtualPartition() {
            return virtualPartition;
        }

        public void setVirtualPartition(Object virtualPartition) {
            this.virtualPartition = virtualPartition;
        }

        public Object getVirtualPartitionName() {
            return virtualPartitionName;
        }

        public void setVirtualPartitionName(Object virtualPartitionName) {
            this.virtualPartitionName = virtualPartitionName;
        }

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

        public Object getStoreZoneContactName() {
            return storeZoneContactName;
        }

        public void setStoreZoneContactName(Object storeZoneContactName) {
            this.storeZoneContactName = storeZoneContactName;
        }

        public Object getStoreZoneContactNumber() {
            return storeZoneContactNumber;
        }

        public void setStoreZoneContactNumber(Object storeZoneContactNumber) {
            this.storeZoneContactNumber = storeZoneContactNumber;
        }

        public Object getWeighbridge() {
            return weighbridge;
        }

        public void setWeighbridge(Object weighbridge) {
            this.weighbridge = weighbridge;
        }

        public Object getGreenChannel() {
            return greenChannel;
        }

        public void setGreenChannel(Object greenChannel) {
            this.greenChannel = greenChannel;
        }

        /**
         * Returns the String form; lineupNo and nowLineupNo have their own Object getters further
         * down.
         */
        public String getLineupNum() {
            return lineupNum;
        }

        public void setLineupNum(String lineupNum) {
            this.lineupNum = lineupNum;
        }

        public Object getLineupTime() {
            return lineupTime;
        }

        public void setLineupTime(Object lineupTime) {
            this.lineupTime = lineupTime;
        }

        public Object getQueueUserId() {
            return queueUserId;
        }

        public void setQueueUserId(Object queueUserId) {
            this.queueUserId = queueUserId;
        }

        public Object getQueueUserName() {
            return queueUserName;
        }

        public void setQueueUserName(Object queueUserName) {
            this.queueUserName = queueUserName;
        }

        public Object getLineupNo() {
            return lineupNo;
        }

        public void setLineupNo(Object lineupNo) {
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

        public Object getWaitCommodityQuantity() {
            return waitCommodityQuantity;
        }

        public void setWaitCommodityQuantity(Object waitCommodityQuantity) {
            this.waitCommodityQuantity = waitCommodityQuantity;
        }

        public Object getIscall() {
            return iscall;
        }

        public void setIscall(Object iscall) {
            this.iscall = iscall;
        }

        public Object getGateMark() {
            return gateMark;
        }

        public void setGateMark(Object gateMark) {
            this.gateMark = gateMark;
        }

        public Object getCallTime() {
            return callTime;
        }

        public void setCallTime(Object callTime) {
            this.callTime = callTime;
        }

        public Object getCallUserId() {
            return callUserId;
        }

        public void setCallUserId(Object callUserId) {
            this.callUserId = callUserId;
        }

        public Object getCallUserName() {
            return callUserName;
        }

        public void setCallUserName(Object callUserName) {
            this.callUserName = callUserName;
        }

        public Object getDesignatedLoadingDockTime() {
            return designatedLoadingDockTime;
        }

        public void setDesignatedLoadingDockTime(Object designatedLoadingDockTime) {
            this.designatedLoadingDockTime = designatedLoadingDockTime;
        }

        public Object getAutoCall() {
            return autoCall;
        }

        public void setAutoCall(Object autoCall) {
            this.autoCall = autoCall;
        }

        public Object getAutoCallFailReason() {
            return autoCallFailReason;
        }

        public void setAutoCallFailReason(Object autoCallFailReason) {
            this.autoCallFailReason = autoCallFailReason;
        }

        /**
         * Returns the raw stored text with no parsing or trimming.
         */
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

        public String getLoadingUserId() {
            return loadingUserId;
        }

        public void setLoadingUserId(String loadingUserId) {
            this.loadingUserId = loadingUserId;
        }

        public String getLoadingUserName() {
            return loadingUserName;
        }

        public void setLoadingUserName(String loadingUserName) {
            this.loadingUserName = loadingUserName;
        }

        public Object getIspass() {
            return ispass;
        }

        public void setIspass(Object ispass) {
            this.ispass = ispass;
        }

        public Object getUnlplace() {
            return unlplace;
        }

        public void setUnlplace(Object unlplace) {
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

        public Object getSortCode() {
            return sortCode;
        }

        public void setSortCode(Object sortCode) {
            this.sortCode = sortCode;
        }

        public Object getEnabledMark() {
            return enabledMark;
        }

        public void setEnabledMark(Object enabledMark) {
            this.enabledMark = enabledMark;
        }

        public Object getCreatorTime() {
            return creatorTime;
        }

        public void setCreatorTime(Object creatorTime) {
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

        /**
         * Returns the text as stored. Unlike getCreatorTime, the result needs no cast to String.
         */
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

        public Object getDeleteMark() {
            return deleteMark;
        }

        public void setDeleteMark(Object deleteMark) {
            this.deleteMark = deleteMark;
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

        public Object getStowageQuantity() {
            return stowageQuantity;
        }

        public void setStowageQuantity(Object stowageQuantity) {
            this.stowageQuantity = stowageQuantity;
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

        public String getDriverMobile() {
            return driverMobile;
        }

        public void setDriverMobile(String driverMobile) {
            this.driverMobile = driverMobile;
        }

        public Object getDriverUser() {
            return driverUser;
        }

        public void setDriverUser(Object driverUser) {
            this.driverUser = driverUser;
        }

        public String getArchivesCar() {
            return archivesCar;
        }

        public void setArchivesCar(String archivesCar) {
            this.archivesCar = archivesCar;
        }

        public String getLicensePlateNo() {
            return licensePlateNo;
        }

        public void setLicensePlateNo(String licensePlateNo) {
            this.licensePlateNo = licensePlateNo;
        }

        public Object getLogisticsDelivbillHLastModifyTime() {
            return logisticsDelivbillHLastModifyTime;
        }

        public void setLogisticsDelivbillHLastModifyTime(Object logisticsDelivbillHLastModifyTime) {
            this.logisticsDelivbillHLastModifyTime = logisticsDelivbillHLastModifyTime;
        }

        public Object getLogisticsDelivbillHIsEnter() {
            return logisticsDelivbillHIsEnter;
        }

        public void setLogisticsDelivbillHIsEnter(Object logisticsDelivbillHIsEnter) {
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

        public Object getDistributionMethod() {
            return distributionMethod;
        }

        public void setDistributionMethod(Object distributionMethod) {
            this.distributionMethod = distributionMethod;
        }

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

        public Object getCallMark() {
            return callMark;
        }

        public void setCallMark(Object callMark) {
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

        public Object getSaleIssuePk() {
            return saleIssuePk;
        }

        public void setSaleIssuePk(Object saleIssuePk) {
            this.saleIssuePk = saleIssuePk;
        }

        public Object getSaleIssueNo() {
            return saleIssueNo;
        }

        public void setSaleIssueNo(Object saleIssueNo) {
            this.saleIssueNo = saleIssueNo;
        }

        public Object getSaleIssueRowNo() {
            return saleIssueRowNo;
        }

        public void setSaleIssueRowNo(Object saleIssueRowNo) {
            this.saleIssueRowNo = saleIssueRowNo;
        }

        /**
         * Returns the text unchanged. Any numeric use needs a parse at the call site.
         */
        public String getCarLength() {
            return carLength;
        }

        public void setCarLength(String carLength) {
            this.carLength = carLength;
        }

        public Object getLoadWeight() {
            return loadWeight;
        }

        public void setLoadWeight(Object loadWeight) {
            this.loadWeight = loadWeight;
        }

        public Object getRegistTime() {
            return registTime;
        }

        public void setRegistTime(Object registTime) {
            this.registTime = registTime;
        }

        /**
         * Returns 0 both for a flag that was never set and for one explicitly set to 0.
         */
        public int getMultipleMark() {
            return multipleMark;
        }

        public void setMultipleMark(int multipleMark) {
            this.multipleMark = multipleMark;
        }

        public Object getTaskState() {
            return taskState;
        }

        public void setTaskState(Object taskState) {
            this.taskState = taskState;
        }

        public Object getLogisticsDelivbillHCreatorUserName() {
            return logisticsDelivbillHCreatorUserName;
        }

        public void setLogisticsDelivbillHCreatorUserName(Object logisticsDelivbillHCreatorUserName) {
            this.logisticsDelivbillHCreatorUserName = logisticsDelivbillHCreatorUserName;
        }

        public Object getShowWaitTime() {
            return showWaitTime;
        }

        public void setShowWaitTime(Object showWaitTime) {
            this.showWaitTime = showWaitTime;
        }

        public Object getNcNumber() {
            return ncNumber;
        }

        public void setNcNumber(Object ncNumber) {
            this.ncNumber = ncNumber;
        }

        public Object getArchivesRegion() {
            return archivesRegion;
        }

        public void setArchivesRegion(Object archivesRegion) {
            this.archivesRegion = archivesRegion;
        }

        public Object getRegionName() {
            return regionName;
        }

        public void setRegionName(Object regionName) {
            this.regionName = regionName;
        }

        public Object getArchivesRegionName() {
            return archivesRegionName;
        }

        public void setArchivesRegionName(Object archivesRegionName) {
            this.archivesRegionName = archivesRegionName;
        }

        public Object getArchivesCustomer() {
            return archivesCustomer;
        }

        public void setArchivesCustomer(Object archivesCustomer) {
            this.archivesCustomer = archivesCustomer;
        }

        public Object getCusName() {
            return cusName;
        }

        public void setCusName(Object cusName) {
            this.cusName = cusName;
        }

        public Object getCusClassName() {
            return cusClassName;
        }

        public void setCusClassName(Object cusClassName) {
            this.cusClassName = cusClassName;
        }

        public Object getTaxRegistrationNeed() {
            return taxRegistrationNeed;
        }

        public void setTaxRegistrationNeed(Object taxRegistrationNeed) {
            this.taxRegistrationNeed = taxRegistrationNeed;
        }

        public Object getLogisticsDelivbillBRemark() {
            return logisticsDelivbillBRemark;
        }

        public void setLogisticsDelivbillBRemark(Object logisticsDelivbillBRemark) {
            this.logisticsDelivbillBRemark = logisticsDelivbillBRemark;
        }

        public Object getNcbodypk() {
            return ncbodypk;
        }

        public void setNcbodypk(Object ncbodypk) {
            this.ncbodypk = ncbodypk;
        }

        public Object getActualtransactionamount() {
            return actualtransactionamount;
        }

        public void setActualtransactionamount(Object actualtransactionamount) {
            this.actualtransactionamount = actualtransactionamount;
        }

        public Object getIsTakeGoods() {
            return isTakeGoods;
        }

        public void setIsTakeGoods(Object isTakeGoods) {
            this.isTakeGoods = isTakeGoods;
        }

        public Object getEnterTime() {
            return enterTime;
        }

        public void setEnterTime(Object enterTime) {
            this.enterTime = enterTime;
        }

        public Object getTonnage() {
            return tonnage;
        }

        public void setTonnage(Object tonnage) {
            this.tonnage = tonnage;
        }

        public Object getWaitingTime() {
            return waitingTime;
        }

        public void setWaitingTime(Object waitingTime) {
            this.waitingTime = waitingTime;
        }

        /**
         * Returns the stored int without conversion. Any change of unit happens at the call site.
         */
        public int getJobDuration() {
            return jobDuration;
        }

        public void setJobDuration(int jobDuration) {
            this.jobDuration = jobDuration;
        }

        /**
         * Returns the raw int and applies no mapping to true or false.
         */
        public int getIsVipCustomer() {
            return isVipCustomer;
        }

        public void setIsVipCustomer(int isVipCustomer) {
            this.isVipCustomer = isVipCustomer;
        }

        public Object getTranType() {
            return tranType;
        }

        public void setTranType(Object tranType) {
            this.tranType = tranType;
        }

        public Object getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Object businessType) {
            this.businessType = businessType;
        }

        public Object getArchivesSupplier() {
            return archivesSupplier;
        }

        public void setArchivesSupplier(Object archivesSupplier) {
            this.archivesSupplier = archivesSupplier;
        }

        public Object getArchivesSupplierCode() {
            return archivesSupplierCode;
        }

        public void setArchivesSupplierCode(Object archivesSupplierCode) {
            this.archivesSupplierCode = archivesSupplierCode;
        }

        public Object getArchivesSupplierName() {
            return archivesSupplierName;
        }

        public void setArchivesSupplierName(Object archivesSupplierName) {
            this.archivesSupplierName = archivesSupplierName;
        }

        public Object getIsEmptyCarOut() {
            return isEmptyCarOut;
        }

        public void setIsEmptyCarOut(Object isEmptyCarOut) {
            this.isEmptyCarOut = isEmptyCarOut;
        }

        public Object getThirdPartyActionType() {
            return thirdPartyActionType;
        }

        public void setThirdPartyActionType(Object thirdPartyActionType) {
            this.thirdPartyActionType = thirdPartyActionType;
        }

        public Object getHeadMemo() {
            return headMemo;
        }

        public void setHeadMemo(Object headMemo) {
            this.headMemo = headMemo;
        }

        public Object getInStordoc() {
            return inStordoc;
        }

        public void setInStordoc(Object inStordoc) {
            this.inStordoc = inStordoc;
        }

        public Object getInStordocName() {
            return inStordocName;
        }

        public void setInStordocName(Object inStordocName) {
            this.inStordocName = inStordocName;
        }

        /**
         * Returns the raw int; callers decide which values count as set.
         */
        public int getIsOutBound() {
            return isOutBound;
        }

        public void setIsOutBound(int isOutBound) {
            this.isOutBound = isOutBound;
        }

        public int getWholeVehicleCall() {
            return wholeVehicleCall;
        }

        public void setWholeVehicleCall(int wholeVehicleCall) {
            this.wholeVehicleCall = wholeVehicleCall;
        }

        public Object getPushSaleIssueType() {
            return pushSaleIssueType;
        }

        public void setPushSaleIssueType(Object pushSaleIssueType) {
            this.pushSaleIssueType = pushSaleIssueType;
        }

        public Object getPushSaleIssueFailReason() {
            return pushSaleIssueFailReason;
        }

        public void setPushSaleIssueFailReason(Object pushSaleIssueFailReason) {
            this.pushSaleIssueFailReason = pushSaleIssueFailReason;
        }

        /**
         * The last accessor pair. A new field follows the same pattern: a private declaration
         * above and a matching getter and setter here.
         */
        public Object getPushSaleOutType() {
            return pushSaleOutType;
        }

        public void setPushSaleOutType(Object pushSaleOutType) {
            this.pushSaleOutType = pushSaleOutType;
        }
    }
}
