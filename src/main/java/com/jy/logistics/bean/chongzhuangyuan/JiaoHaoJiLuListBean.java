/*
 * Holds one page of list results: a pagination block with page size, total and current page, plus
 * a list of row objects that each carry flat text, numeric and flag fields for one record. Every
 * class here only stores what callers set and returns it through get/set pairs, with no
 * validation, no derived values and no shared state between instances. A caller fills the outer
 * bean, usually by setting the pagination object and the list, then reads rows back by position.
 * Absent data shows up as null for String and object fields and as 0 or false for primitive
 * fields.
 */
package com.jy.logistics.bean.chongzhuangyuan;

import java.util.List;

/**
 * Outer container pairing one PaginationBean with the row list for that page; neither field is
 * initialised, so both are null until their setters run and callers must check for null before
 * calling size() or reading page numbers.
 */
public class JiaoHaoJiLuListBean {

    /**
     * Paging metadata for the rows in list; nothing ties it to list, so its total or page size may
     * disagree with list.size() without any error being raised here.
     */
    private PaginationBean pagination;
    /**
     * Rows for the current page in the order they were set; may be null, empty or contain null
     * elements, since setList accepts any reference.
     */
    private List<ListBean> list;

    /**
     * Returns the same List reference that was stored, so changes a caller makes to the returned
     * list are visible to every other holder of this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference as is, with no copy, so later changes to the caller's list also
     * change this bean's rows.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    /**
     * Accepts null, which leaves the bean with rows but no paging information.
     */
    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Plain holder for three int paging values; all default to 0, so an unset block cannot be told
     * apart from one that was explicitly set to zero.
     */
    public static class PaginationBean {

        /**
         * Rows per page; the class does not check that it is positive, so a caller that divides
         * total by it must first guard against 0.
         */
        private int pageSize;
        /**
         * Overall row count across all pages; no page count is derived from it here, and a caller
         * working one out rounds up, e.g. total 25 with pageSize 10 gives 3 pages, the last
         * holding 5 rows.
         */
        private int total;
        /**
         * Page number exactly as set; the class does not define whether counting starts at 0 or 1
         * and does not check it against the page count.
         */
        private int currentPage;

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

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }
    }

    /**
     * One row of the list, made of independent fields with matching accessors; no field is derived
     * from another, so callers must set every value they need and keep related values consistent
     * themselves.
     */
    public static class ListBean {

        /**
         * Row identifier kept as text; the class does not enforce uniqueness, so duplicate ids in
         * one list are accepted.
         */
        private String id;
        private String logisticsDelivbillH;
        private String shippingNo;
        private String baseOrganize;
        private String archivesMaterial;
        private String archivesMaterialCode;
        /**
         * The archivesMaterial group and the separate mar fields further down are stored
         * independently, so setting one group leaves the other unchanged.
         */
        private String archivesMaterialName;
        private String archivesMaterialType;
        private String archivesMaterialSpec;
        private String measdocName;
        private String archivesMaterialClassification;
        private String lineupNo;
        private String pkPartition;
        private String pkPartitionName;
        /**
         * The unlplace and unlplaceName pair, like other code-and-name pairs in this row, is not
         * kept in sync, so changing one does not update the other.
         */
        private String unlplace;
        private String unlplaceName;
        private String archivesDriver;
        private String driverName;
        private String driverMoble;
        private String vehicleCommander;
        private String vehicleCommanderName;
        private String vehicleCommanderMobile;
        /**
         * Stored as an int, unlike supercargoUseProtectiveEquipment, which is a String, so code
         * comparing the two must convert one of them; an unset value reads as 0.
         */
        private int driverUseProtectiveEquipment;
        private String archivesCar;
        private String archivesCarName;
        private String archivesCarrier;
        private String archivesCarrierName;
        private String archivesSupercargo;
        private String archivesSupercargoName;
        private String archivesSupercargoPhone;
        /**
         * Kept as text rather than a number or flag, so checks against it are string comparisons,
         * and an unset value reads as null instead of 0.
         */
        private String supercargoUseProtectiveEquipment;
        /**
         * Held as a double even though the lineupNo field beside it is text; the bean does not
         * relate the two.
         */
        private double lineupNum;
        /**
         * An int flag defaulting to 0; its reason and remark text live in refuseFillReason and
         * refuseFillRemark, which this class does not require to be set together with it.
         */
        private int refuseFill;
        private String leadSealNumber;
        private String leadSealNumberPic;
        private String tankCleaningCertificate;
        private String confirmStatus;
        /**
         * Time values in this row are plain Strings with no parsing, so their format is whatever
         * the caller set, and ordering them as strings only matches time order when every value
         * uses the same fixed-width format.
         */
        private String checkTime;
        private String shippingCreatorTime;
        /**
         * Weights are doubles, so amounts such as 0.1 are not stored exactly; sums and comparisons
         * should allow a small tolerance.
         */
        private double tareWeight;
        private double grossWeight;
        /**
         * Stored on its own and not derived from grossWeight minus tareWeight; with gross 30.5 and
         * tare 12.0 this field stays at whatever was set, not 18.5, unless the caller sets it to
         * that.
         */
        private double netWeight;
        /**
         * Default 0.0 when unset, so a check such as netWeight greater than this value is true for
         * any positive net weight when no capacity was supplied.
         */
        private double expectMaxFillCapacity;
        private String lastModifyTime;
        /**
         * Int status with default 0; the meaning of each value is defined outside this class and
         * nothing here restricts the range.
         */
        private int sendStatus;
        /**
         * Int flag with default 0; callUserName and callTime are separate Strings that this class
         * does not require to be set together with it.
         */
        private int iscall;
        private String callUserName;
        private String callTime;
        private String startLoadingTime;
        private String endLoadingTime;
        private String loadingUserName;
        /**
         * The only boolean field, read through isHasWeight rather than a get method, which follows
         * the JavaBean rule for boolean properties; renaming it changes the property name that
         * reflection-based binders look for.
         */
        private boolean hasWeight;
        private String appointFillingTime;
        private String tranType;
        /**
         * Int type code defaulting to 0, while tranType beside it is a String; the two are not
         * checked against each other.
         */
        private int businessType;
        private String isParking;
        /**
         * Kept as text, so tests on it are string equality checks, and a missing value reads as
         * null rather than an empty string.
         */
        private String shippingStatus;
        /**
         * Int flag defaulting to 0, so an unset row reads the same as one explicitly set to 0.
         */
        private int hasEvaluate;
        private String guardDisplayStyle;
        private String marName;
        private String marCode;
        private String marSpec;
        private String marType;
        private String archivesSupercargoMoble;
        private String creatorUserName;
        private String archivesStoreZoneName;
        private String refuseFillReason;
        private String creatorTime;
        private String refuseFillRemark;

        /**
         * Accessors below follow the getX/setX naming for each field; renaming an accessor changes
         * its JavaBean property name, which can break any code that finds properties by name.
         */
        public String getId() {
            return id;
        }

        /**
         * Setters in this row store values without trimming, checks or copies, so null, empty or
         * repeated values are kept exactly as given.
         */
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

        /**
         * Returns 0 both when the value was never set and when it was explicitly set to 0.
         */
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

        public String getArchivesCarrier() {
            return archivesCarrier;
        }

        public void setArchivesCarrier(String archivesCarrier) {
            this.archivesCarrier = archivesCarrier;
        }

        public String getArchivesCarrierName() {
            return archivesCarrierName;
        }

        public void setArchivesCarrierName(String archivesCarrierName) {
            this.archivesCarrierName = archivesCarrierName;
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

        /**
         * Returns null when unset, unlike the int protective-equipment getter for the driver,
         * which returns 0.
         */
        public String getSupercargoUseProtectiveEquipment() {
            return supercargoUseProtectiveEquipment;
        }

        public void setSupercargoUseProtectiveEquipment(String supercargoUseProtectiveEquipment) {
            this.supercargoUseProtectiveEquipment = supercargoUseProtectiveEquipment;
        }

        public double getLineupNum() {
            return lineupNum;
        }

        public void setLineupNum(double lineupNum) {
            this.lineupNum = lineupNum;
        }

        /**
         * A primitive int, so this getter cannot return null; callers cannot tell an unset flag
         * from 0.
         */
        public int getRefuseFill() {
            return refuseFill;
        }

        public void setRefuseFill(int refuseFill) {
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

        public String getTankCleaningCertificate() {
            return tankCleaningCertificate;
        }

        public void setTankCleaningCertificate(String tankCleaningCertificate) {
            this.tankCleaningCertificate = tankCleaningCertificate;
        }

        public String getConfirmStatus() {
            return confirmStatus;
        }

        public void setConfirmStatus(String confirmStatus) {
            this.confirmStatus = confirmStatus;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getShippingCreatorTime() {
            return shippingCreatorTime;
        }

        public void setShippingCreatorTime(String shippingCreatorTime) {
            this.shippingCreatorTime = shippingCreatorTime;
        }

        public double getTareWeight() {
            return tareWeight;
        }

        public void setTareWeight(double tareWeight) {
            this.tareWeight = tareWeight;
        }

        public double getGrossWeight() {
            return grossWeight;
        }

        public void setGrossWeight(double grossWeight) {
            this.grossWeight = grossWeight;
        }

        /**
         * Returns only the stored value; it does no arithmetic on tareWeight or grossWeight.
         */
        public double getNetWeight() {
            return netWeight;
        }

        public void setNetWeight(double netWeight) {
            this.netWeight = netWeight;
        }

        public double getExpectMaxFillCapacity() {
            return expectMaxFillCapacity;
        }

        public void setExpectMaxFillCapacity(double expectMaxFillCapacity) {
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
            this.sendStatus = sendStatus;
        }

        public int getIscall() {
            return iscall;
        }

        public void setIscall(int iscall) {
            this.iscall = iscall;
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

        public String getLoadingUserName() {
            return loadingUserName;
        }

        public void setLoadingUserName(String loadingUserName) {
            this.loadingUserName = loadingUserName;
        }

        /**
         * Boolean getter named with the is prefix; it returns false both when the value was never
         * set and when false was set.
         */
        public boolean isHasWeight() {
            return hasWeight;
        }

        public void setHasWeight(boolean hasWeight) {
            this.hasWeight = hasWeight;
        }

        public String getAppointFillingTime() {
            return appointFillingTime;
        }

        public void setAppointFillingTime(String appointFillingTime) {
            this.appointFillingTime = appointFillingTime;
        }

        public String getTranType() {
            return tranType;
        }

        public void setTranType(String tranType) {
            this.tranType = tranType;
        }

        /**
         * Returns the stored int unchanged; any mapping from code to label belongs to the caller.
         */
        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public String getIsParking() {
            return isParking;
        }

        public void setIsParking(String isParking) {
            this.isParking = isParking;
        }

        public String getShippingStatus() {
            return shippingStatus;
        }

        public void setShippingStatus(String shippingStatus) {
            this.shippingStatus = shippingStatus;
        }

        /**
         * Returns 0 until setHasEvaluate is called with another value.
         */
        public int getHasEvaluate() {
            return hasEvaluate;
        }

        public void setHasEvaluate(int hasEvaluate) {
            this.hasEvaluate = hasEvaluate;
        }

        public String getGuardDisplayStyle() {
            return guardDisplayStyle;
        }

        public void setGuardDisplayStyle(String guardDisplayStyle) {
            this.guardDisplayStyle = guardDisplayStyle;
        }

        /**
         * These mar getters return null when unset, even if the matching archivesMaterial fields
         * hold values, because no fallback between the groups exists here.
         */
        public String getMarName() {
            return marName;
        }

        public void setMarName(String marName) {
            this.marName = marName;
        }

        public String getMarCode() {
            return marCode;
        }

        public void setMarCode(String marCode) {
            this.marCode = marCode;
        }

        public String getMarSpec() {
            return marSpec;
        }

        public void setMarSpec(String marSpec) {
            this.marSpec = marSpec;
        }

        public String getMarType() {
            return marType;
        }

        public void setMarType(String marType) {
            this.marType = marType;
        }

        /**
         * Reads a different field from getArchivesSupercargoPhone; the two hold separate values
         * and may differ or be null independently.
         */
        public String getArchivesSupercargoMoble() {
            return archivesSupercargoMoble;
        }

        public void setArchivesSupercargoMoble(String archivesSupercargoMoble) {
            this.archivesSupercargoMoble = archivesSupercargoMoble;
        }

        public String getCreatorUserName() {
            return creatorUserName;
        }

        public void setCreatorUserName(String creatorUserName) {
            this.creatorUserName = creatorUserName;
        }

        public String getArchivesStoreZoneName() {
            return archivesStoreZoneName;
        }

        public void setArchivesStoreZoneName(String archivesStoreZoneName) {
            this.archivesStoreZoneName = archivesStoreZoneName;
        }

        /**
         * Returns the stored text as is; it does not depend on refuseFill being non-zero.
         */
        public String getRefuseFillReason() {
            return refuseFillReason;
        }

        public void setRefuseFillReason(String refuseFillReason) {
            this.refuseFillReason = refuseFillReason;
        }

        public String getCreatorTime() {
            return creatorTime;
        }

        public void setCreatorTime(String creatorTime) {
            this.creatorTime = creatorTime;
        }

        public String getRefuseFillRemark() {
            return refuseFillRemark;
        }

        /**
         * Last setter in the row; like the others it replaces the previous value outright, so
         * setting null clears any remark that was there.
         */
        public void setRefuseFillRemark(String refuseFillRemark) {
            this.refuseFillRemark = refuseFillRemark;
        }
    }
}
