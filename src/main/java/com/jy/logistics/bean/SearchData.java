/*
 * Collects filter values for list searches. Most are strings that start empty, and there is also a
 * two-slot time range and an int subsidy flag. An empty string marks an unused filter, so callers
 * can test for emptiness without a null check unless a setter was given null. The three public
 * fields also have getters and setters, so either path can change them.
 */
package com.jy.logistics.bean;

/**
 * Filters shared by the list screens. Door, DoorType and RailDate are public because Kotlin callers
 * write them by these names.
 */
public class SearchData {
    /**
     * Every string filter starts as empty text rather than null.
     */
    private String searchStr = "";
    private String startAdd = "";
    private String endAdd = "";
    private String orgId = "";
    private String driver = "";
    private String car = "";
    private String uploadStartTime = "";
    private String uploadEndTime = "";
    private String unloadStartTime = "";
    private String unloadEndTime = "";
    private String payType = "";
    private String tranType = "";
    private String tonnage = "";
    private String successMark = "";
    /**
     * The name is spelled offerUserld in the field, the getter and the setter alike; keep all
     * three in step if any is renamed.
     */
    private String offerUserld = "";
    private String offerUserName = "";
    /**
     * Two empty slots at first. getOfferTimeRange returns this same array, so writing an element
     * through it changes the stored range.
     */
    private String[] offerTimeRange = {"", ""};
    /**
     * Starts at -1 rather than the int default of 0, so a filter that was never touched differs
     * from one set to 0.
     */
    private int isCompanySubsidies = -1;
    /**
     * Capitalised public fields; their getters and setters read and write these same fields.
     */
    public String RailDate = "";
    public String DoorType = "";
    public String Door = "";

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public String getStartAdd() {
        return startAdd;
    }

    public void setStartAdd(String startAdd) {
        this.startAdd = startAdd;
    }

    public String getEndAdd() {
        return endAdd;
    }

    public void setEndAdd(String endAdd) {
        this.endAdd = endAdd;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getUploadStartTime() {
        return uploadStartTime;
    }

    public void setUploadStartTime(String uploadStartTime) {
        this.uploadStartTime = uploadStartTime;
    }

    public String getUploadEndTime() {
        return uploadEndTime;
    }

    public void setUploadEndTime(String uploadEndTime) {
        this.uploadEndTime = uploadEndTime;
    }

    public String getUnloadStartTime() {
        return unloadStartTime;
    }

    public void setUnloadStartTime(String unloadStartTime) {
        this.unloadStartTime = unloadStartTime;
    }

    public String getUnloadEndTime() {
        return unloadEndTime;
    }

    public void setUnloadEndTime(String unloadEndTime) {
        this.unloadEndTime = unloadEndTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getTranType() {
        return tranType;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public String getTonnage() {
        return tonnage;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public String getSuccessMark() {
        return successMark;
    }

    public void setSuccessMark(String successMark) {
        this.successMark = successMark;
    }

    public String getOfferUserld() {
        return offerUserld;
    }

    public void setOfferUserld(String offerUserld) {
        this.offerUserld = offerUserld;
    }

    public String getOfferUserName() {
        return offerUserName;
    }

    public void setOfferUserName(String offerUserName) {
        this.offerUserName = offerUserName;
    }

    /**
     * Returns the stored array itself rather than a copy.
     */
    public String[] getOfferTimeRange() {
        return offerTimeRange;
    }

    /**
     * Stores the given array by reference and checks neither null nor length, so a shorter array
     * replaces the two-slot default as it is.
     */
    public void setOfferTimeRange(String[] offerTimeRange) {
        this.offerTimeRange = offerTimeRange;
    }

    public int getIsCompanySubsidies() {
        return isCompanySubsidies;
    }

    public void setIsCompanySubsidies(int isCompanySubsidies) {
        this.isCompanySubsidies = isCompanySubsidies;
    }

    public String getRailDate() {
        return RailDate;
    }

    public void setRailDate(String RailDate) {
        this.RailDate = RailDate;
    }

    public String getDoorType() {
        return DoorType;
    }

    public void setDoorType(String DoorType) {
        this.DoorType = DoorType;
    }

    public String getDoor() {
        return Door;
    }

    public void setDoor(String Door) {
        this.Door = Door;
    }
}
