/*
 * Holds one page of records: a PaginationBean with the paging numbers and a list of ListBean rows.
 * Each row is a flat set of fields with one getter and one setter apiece. No method here computes,
 * checks or converts anything, so a getter returns exactly what its setter last stored. A field
 * that was never set keeps its Java default: null for references, 0 for int and 0.0 for double.
 * The pagination and the list are stored separately, and nothing ties the list's size to pageSize
 * or total.
 */
package com.jy.logistics.bean.weihua_menwei;

import java.util.List;

/**
 * Outer holder whose two fields both start as null, so a new instance returns null from
 * getPagination and getList until the setters have run.
 */
public class WeiHuaMenWeiJinChangLiShiJiLuListBean {

    /**
     * Paging numbers for the rows in list. They are never compared with the list's actual length.
     */
    private PaginationBean pagination;
    /**
     * Rows of this page. The list may be null or empty, and the bean sets no limit on how many
     * rows it holds.
     */
    private List<ListBean> list;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Returns the stored list reference itself rather than a copy, so any change a caller makes to
     * it is seen by everyone else holding this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference without copying it or checking it for null, so later changes to
     * the passed list show through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Plain paging record; as a static nested class it can be created without an outer instance.
     */
    public static class PaginationBean {

        /**
         * All three counts default to 0 and are never validated, so a zero pageSize or a
         * currentPage past the last page is kept as given.
         */
        private int total;
        /**
         * No page count is stored. With total 45 and pageSize 20, a caller that rounds up gets 3
         * pages.
         */
        private int pageSize;
        /**
         * Nothing here fixes whether pages count from 0 or from 1; the value is stored exactly as
         * given.
         */
        private int currentPage;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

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
    }

    /**
     * One record row. All fields are independent, and no setter touches any field but its own.
     */
    public static class ListBean {

        /**
         * The time values lastModifyTime, creatorTime, deleteTime, shippingDate and
         * shippingCreatorTime are kept as raw Strings. Nothing here parses or compares them, so
         * any format check falls to whoever reads them.
         */
        private String lastModifyTime;
        private String baseOrganizeName;
        private String licensePlateNo;
        private String creatorTime;
        /**
         * liftingMode is an int, while liftingType and liftingReason are Strings. An unset
         * liftingMode reads as 0 and cannot be told apart from an explicit 0.
         */
        private int liftingMode;
        /**
         * fillingQuantity is a double that defaults to 0.0. actualTotalQuantity is a String, so it
         * has to be parsed before the two can be combined in any arithmetic.
         */
        private double fillingQuantity;
        private String driverMobile;
        private String archivesCarrier;
        private String lastModifyUserName;
        private String sortCode;
        private String creatorUserId;
        /**
         * id is a String. Nothing here makes sure it is set or unique across rows.
         */
        private String id;
        /**
         * deleteMark, like accessSign, enabledMark, environmentMark and hasEvaluate, is a
         * primitive int. It can never be null, and a row without a value reads 0.
         */
        private int deleteMark;
        private String archivesCarrierName;
        private String creatorUserName;
        private String driverName;
        /**
         * Kept as the String it was given; the code gives no meaning to any of its values.
         */
        private String accessHb;
        private int accessSign;
        private String deleteTime;
        private String shippingDate;
        private String lastModifyUserId;
        private String resultMessage;
        private String archivesCar;
        private String archivesSupercargo;
        private String deleteUserId;
        private String archivesStordocName;
        private String archivesDriverIdentity;
        private String supercargoName;
        private String shippingNo;
        private String archivesStordoc;
        private String accessYn;
        private int enabledMark;
        private String personMessage;
        private String railingName;
        private String baseOrganize;
        private String shippingCreatorTime;
        /**
         * Stays text, so a value such as "12.5" must be parsed before it can be used in
         * arithmetic, and it reads null when unset.
         */
        private String actualTotalQuantity;
        private String logisticsDelivbillH;
        private int environmentMark;
        private String takeCardIdentityNo;
        private String archivesDriver;
        private String liftingReason;
        private String accessId;
        private String accessRl;
        private String logisticsDelivbillHCreatorTime;
        private String supercargoMobile;
        private String liftingType;
        /**
         * hasEvaluate is an int rather than a boolean, so a caller must compare it against a
         * number such as 0.
         */
        private int hasEvaluate;

        /**
         * Returns 0 when setHasEvaluate has never been called.
         */
        public int getHasEvaluate() {
            return hasEvaluate;
        }

        public void setHasEvaluate(int hasEvaluate) {
            this.hasEvaluate = hasEvaluate;
        }

        public String getLastModifyTime() {
            return lastModifyTime;
        }

        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }

        public String getBaseOrganizeName() {
            return baseOrganizeName;
        }

        public void setBaseOrganizeName(String baseOrganizeName) {
            this.baseOrganizeName = baseOrganizeName;
        }

        public String getLicensePlateNo() {
            return licensePlateNo;
        }

        public void setLicensePlateNo(String licensePlateNo) {
            this.licensePlateNo = licensePlateNo;
        }

        public String getCreatorTime() {
            return creatorTime;
        }

        public void setCreatorTime(String creatorTime) {
            this.creatorTime = creatorTime;
        }

        public int getLiftingMode() {
            return liftingMode;
        }

        public void setLiftingMode(int liftingMode) {
            this.liftingMode = liftingMode;
        }

        /**
         * Returns 0.0 when the value was never set, which cannot be told apart from a real zero
         * quantity.
         */
        public double getFillingQuantity() {
            return fillingQuantity;
        }

        /**
         * Accepts any double, including negative values and NaN, since nothing here rejects them.
         */
        public void setFillingQuantity(double fillingQuantity) {
            this.fillingQuantity = fillingQuantity;
        }

        public String getDriverMobile() {
            return driverMobile;
        }

        public void setDriverMobile(String driverMobile) {
            this.driverMobile = driverMobile;
        }

        public String getArchivesCarrier() {
            return archivesCarrier;
        }

        public void setArchivesCarrier(String archivesCarrier) {
            this.archivesCarrier = archivesCarrier;
        }

        public String getLastModifyUserName() {
            return lastModifyUserName;
        }

        public void setLastModifyUserName(String lastModifyUserName) {
            this.lastModifyUserName = lastModifyUserName;
        }

        public String getSortCode() {
            return sortCode;
        }

        public void setSortCode(String sortCode) {
            this.sortCode = sortCode;
        }

        public String getCreatorUserId() {
            return creatorUserId;
        }

        public void setCreatorUserId(String creatorUserId) {
            this.creatorUserId = creatorUserId;
        }

        /**
         * Returns null for a row whose id was never set; no fallback value is produced.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns whatever int was stored. Filtering out marked rows falls to the caller, because
         * this getter does no filtering.
         */
        public int getDeleteMark() {
            return deleteMark;
        }

        public void setDeleteMark(int deleteMark) {
            this.deleteMark = deleteMark;
        }

        public String getArchivesCarrierName() {
            return archivesCarrierName;
        }

        public void setArchivesCarrierName(String archivesCarrierName) {
            this.archivesCarrierName = archivesCarrierName;
        }

        public String getCreatorUserName() {
            return creatorUserName;
        }

        public void setCreatorUserName(String creatorUserName) {
            this.creatorUserName = creatorUserName;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getAccessHb() {
            return accessHb;
        }

        public void setAccessHb(String accessHb) {
            this.accessHb = accessHb;
        }

        public int getAccessSign() {
            return accessSign;
        }

        public void setAccessSign(int accessSign) {
            this.accessSign = accessSign;
        }

        public String getDeleteTime() {
            return deleteTime;
        }

        public void setDeleteTime(String deleteTime) {
            this.deleteTime = deleteTime;
        }

        public String getShippingDate() {
            return shippingDate;
        }

        public void setShippingDate(String shippingDate) {
            this.shippingDate = shippingDate;
        }

        public String getLastModifyUserId() {
            return lastModifyUserId;
        }

        public void setLastModifyUserId(String lastModifyUserId) {
            this.lastModifyUserId = lastModifyUserId;
        }

        public String getResultMessage() {
            return resultMessage;
        }

        public void setResultMessage(String resultMessage) {
            this.resultMessage = resultMessage;
        }

        public String getArchivesCar() {
            return archivesCar;
        }

        public void setArchivesCar(String archivesCar) {
            this.archivesCar = archivesCar;
        }

        public String getArchivesSupercargo() {
            return archivesSupercargo;
        }

        public void setArchivesSupercargo(String archivesSupercargo) {
            this.archivesSupercargo = archivesSupercargo;
        }

        public String getDeleteUserId() {
            return deleteUserId;
        }

        public void setDeleteUserId(String deleteUserId) {
            this.deleteUserId = deleteUserId;
        }

        public String getArchivesStordocName() {
            return archivesStordocName;
        }

        public void setArchivesStordocName(String archivesStordocName) {
            this.archivesStordocName = archivesStordocName;
        }

        public String getArchivesDriverIdentity() {
            return archivesDriverIdentity;
        }

        public void setArchivesDriverIdentity(String archivesDriverIdentity) {
            this.archivesDriverIdentity = archivesDriverIdentity;
        }

        public String getSupercargoName() {
            return supercargoName;
        }

        public void setSupercargoName(String supercargoName) {
            this.supercargoName = supercargoName;
        }

        public String getShippingNo() {
            return shippingNo;
        }

        public void setShippingNo(String shippingNo) {
            this.shippingNo = shippingNo;
        }

        public String getArchivesStordoc() {
            return archivesStordoc;
        }

        public void setArchivesStordoc(String archivesStordoc) {
            this.archivesStordoc = archivesStordoc;
        }

        public String getAccessYn() {
            return accessYn;
        }

        public void setAccessYn(String accessYn) {
            this.accessYn = accessYn;
        }

        public int getEnabledMark() {
            return enabledMark;
        }

        public void setEnabledMark(int enabledMark) {
            this.enabledMark = enabledMark;
        }

        public String getPersonMessage() {
            return personMessage;
        }

        public void setPersonMessage(String personMessage) {
            this.personMessage = personMessage;
        }

        public String getRailingName() {
            return railingName;
        }

        public void setRailingName(String railingName) {
            this.railingName = railingName;
        }

        public String getBaseOrganize() {
            return baseOrganize;
        }

        public void setBaseOrganize(String baseOrganize) {
            this.baseOrganize = baseOrganize;
        }

        public String getShippingCreatorTime() {
            return shippingCreatorTime;
        }

        public void setShippingCreatorTime(String shippingCreatorTime) {
            this.shippingCreatorTime = shippingCreatorTime;
        }

        public String getActualTotalQuantity() {
            return actualTotalQuantity;
        }

        /**
         * Stores the text unchanged; no numeric check runs, so a non-numeric String is accepted.
         */
        public void setActualTotalQuantity(String actualTotalQuantity) {
            this.actualTotalQuantity = actualTotalQuantity;
        }

        public String getLogisticsDelivbillH() {
            return logisticsDelivbillH;
        }

        public void setLogisticsDelivbillH(String logisticsDelivbillH) {
            this.logisticsDelivbillH = logisticsDelivbillH;
        }

        public int getEnvironmentMark() {
            return environmentMark;
        }

        public void setEnvironmentMark(int environmentMark) {
            this.environmentMark = environmentMark;
        }

        public String getTakeCardIdentityNo() {
            return takeCardIdentityNo;
        }

        public void setTakeCardIdentityNo(String takeCardIdentityNo) {
            this.takeCardIdentityNo = takeCardIdentityNo;
        }

        public String getArchivesDriver() {
            return archivesDriver;
        }

        public void setArchivesDriver(String archivesDriver) {
            this.archivesDriver = archivesDriver;
        }

        public String getLiftingReason() {
            return liftingReason;
        }

        public void setLiftingReason(String liftingReason) {
            this.liftingReason = liftingReason;
        }

        public String getAccessId() {
            return accessId;
        }

        public void setAccessId(String accessId) {
            this.accessId = accessId;
        }

        public String getAccessRl() {
            return accessRl;
        }

        public void setAccessRl(String accessRl) {
            this.accessRl = accessRl;
        }

        public String getLogisticsDelivbillHCreatorTime() {
            return logisticsDelivbillHCreatorTime;
        }

        public void setLogisticsDelivbillHCreatorTime(String logisticsDelivbillHCreatorTime) {
            this.logisticsDelivbillHCreatorTime = logisticsDelivbillHCreatorTime;
        }

        public String getSupercargoMobile() {
            return supercargoMobile;
        }

        public void setSupercargoMobile(String supercargoMobile) {
            this.supercargoMobile = supercargoMobile;
        }

        public String getLiftingType() {
            return liftingType;
        }

        /**
         * Like every other setter in this class, it only replaces this one field and has no effect
         * on any other.
         */
        public void setLiftingType(String liftingType) {
            this.liftingType = liftingType;
        }
    }
}
