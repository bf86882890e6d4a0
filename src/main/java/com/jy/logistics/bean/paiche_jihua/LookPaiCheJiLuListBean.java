/*
 * Holds one record as plain mutable state: thirty-seven private fields, each read and written
 * through its own public getter and setter, with no validation, conversion or cross-field logic.
 * No method calls another, so fields may be set in any order, and instances share no state.
 * Identifiers, names and time values are kept as String, the two quantities as double, and marks,
 * codes and states as int, so a fresh instance reads null for every String and 0 or 0.0 for every
 * number.
 */
package com.jy.logistics.bean.paiche_jihua;

/**
 * A bean with a public no-argument constructor, since none is declared, and setters for every
 * field, so a caller or mapper can build it empty and fill fields one at a time.
 */
public class LookPaiCheJiLuListBean {

    private String id;
    private String largeOrderSupply;
    private String largeOrderSupplyStowage;
    private String baseOrganize;
    private String archivesCarrier;
    private String carrierUser;
    private String archivesCar;
    private String archivesCarName;
    private String archivesDriver;
    private String driverName;
    private String driverMoble;
    private String driverUser;
    /**
     * Defaults to 0.0, so an instance whose setter was never called cannot be told apart from one
     * set to zero; as a double, sums of such values can carry binary rounding, e.g. 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double assignQuantity;
    /**
     * Held as int here, while PaiCheJiHuaAddBean keeps the same name as String, so moving a value
     * between the two needs parsing, e.g. "1" through Integer.parseInt gives 1.
     */
    private int insuranceMark;
    /**
     * Kept apart from assignQuantity; no code here links the two values, so either can be set
     * without the other and both default to 0.0.
     */
    private double actualLoadQuantity;
    private String logisticsDelivbillH;
    private String shippingNo;
    /**
     * An int that defaults to 0, whereas CheLiangLieBiaoMenJinListBean types its sortCode as
     * Object, so a value copied from there needs unboxing, which throws NullPointerException if
     * that Object is null.
     */
    private int sortCode;
    private int enabledMark;
    /**
     * Time values are stored as unchecked text, so string order only matches time order when every
     * value uses the same fixed-width format.
     */
    private String creatorTime;
    private String creatorUserId;
    private String creatorUserName;
    private String lastModifyTime;
    private String lastModifyUserId;
    private String lastModifyUserName;
    private String deleteTime;
    private String taskId;
    private String deleteUserId;
    private String deleteUserName;
    /**
     * Defaults to 0 and, like the other int marks, cannot hold null, so an absent value always
     * reads as 0.
     */
    private int deleteMark;
    private String baseOrganizeName;
    private String archivesCarrierName;
    private String driverUserName;
    /**
     * An int, although assignQuantity is a double, so a fractional amount must be converted by the
     * caller before it fits, e.g. (int) 2.5 gives 2.
     */
    private int reSetAssignQuantity;
    private String flowNodeCode;
    private String stepName;
    /**
     * Defaults to 0 and is independent of stepName and flowNodeCode; no code here keeps the three
     * consistent.
     */
    private int stepState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLargeOrderSupply() {
        return largeOrderSupply;
    }

    public void setLargeOrderSupply(String largeOrderSupply) {
        this.largeOrderSupply = largeOrderSupply;
    }

    public String getLargeOrderSupplyStowage() {
        return largeOrderSupplyStowage;
    }

    public void setLargeOrderSupplyStowage(String largeOrderSupplyStowage) {
        this.largeOrderSupplyStowage = largeOrderSupplyStowage;
    }

    public String getBaseOrganize() {
        return baseOrganize;
    }

    public void setBaseOrganize(String baseOrganize) {
        this.baseOrganize = baseOrganize;
    }

    public String getArchivesCarrier() {
        return archivesCarrier;
    }

    public void setArchivesCarrier(String archivesCarrier) {
        this.archivesCarrier = archivesCarrier;
    }

    public String getCarrierUser() {
        return carrierUser;
    }

    public void setCarrierUser(String carrierUser) {
        this.carrierUser = carrierUser;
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

    public String getDriverUser() {
        return driverUser;
    }

    public void setDriverUser(String driverUser) {
        this.driverUser = driverUser;
    }

    public double getAssignQuantity() {
        return assignQuantity;
    }

    /**
     * Stores the value as given, with no rounding or range check, so negative values and NaN are
     * kept.
     */
    public void setAssignQuantity(double assignQuantity) {
        this.assignQuantity = assignQuantity;
    }

    public int getInsuranceMark() {
        return insuranceMark;
    }

    public void setInsuranceMark(int insuranceMark) {
        this.insuranceMark = insuranceMark;
    }

    public double getActualLoadQuantity() {
        return actualLoadQuantity;
    }

    public void setActualLoadQuantity(double actualLoadQuantity) {
        this.actualLoadQuantity = actualLoadQuantity;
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

    public int getSortCode() {
        return sortCode;
    }

    public void setSortCode(int sortCode) {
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

    public String getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getDeleteUserId() {
        return deleteUserId;
    }

    public void setDeleteUserId(String deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    public String getDeleteUserName() {
        return deleteUserName;
    }

    public void setDeleteUserName(String deleteUserName) {
        this.deleteUserName = deleteUserName;
    }

    public int getDeleteMark() {
        return deleteMark;
    }

    public void setDeleteMark(int deleteMark) {
        this.deleteMark = deleteMark;
    }

    public String getBaseOrganizeName() {
        return baseOrganizeName;
    }

    public void setBaseOrganizeName(String baseOrganizeName) {
        this.baseOrganizeName = baseOrganizeName;
    }

    public String getArchivesCarrierName() {
        return archivesCarrierName;
    }

    public void setArchivesCarrierName(String archivesCarrierName) {
        this.archivesCarrierName = archivesCarrierName;
    }

    public String getDriverUserName() {
        return driverUserName;
    }

    public void setDriverUserName(String driverUserName) {
        this.driverUserName = driverUserName;
    }

    public int getReSetAssignQuantity() {
        return reSetAssignQuantity;
    }

    /**
     * Accepts any int, including negatives; nothing ties it to the current assignQuantity.
     */
    public void setReSetAssignQuantity(int reSetAssignQuantity) {
        this.reSetAssignQuantity = reSetAssignQuantity;
    }

    public String getFlowNodeCode() {
        return flowNodeCode;
    }

    public void setFlowNodeCode(String flowNodeCode) {
        this.flowNodeCode = flowNodeCode;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public int getStepState() {
        return stepState;
    }

    public void setStepState(int stepState) {
        this.stepState = stepState;
    }
}
