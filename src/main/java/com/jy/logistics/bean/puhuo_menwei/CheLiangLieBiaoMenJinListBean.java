/*
 * Holds one record as twenty-three private fields, each with a getter and setter and no behavior
 * beyond storing and returning values. Many fields are typed Object, so any value can be stored
 * and a reader must check or cast it before use, e.g. a number put into railingLon comes back as
 * Object and needs a cast to Number before arithmetic. The int fields railingMark, enabledMark,
 * deleteMark and environmentMark default to 0, while every Object and String field defaults to
 * null; accessors appear out of field order, which has no effect.
 */
package com.jy.logistics.bean.puhuo_menwei;

public class CheLiangLieBiaoMenJinListBean {

    private String id;
    private String railing;
    private int railingMark;
    private String railingName;
    /**
     * Typed Object, unlike the int sortCode in LookPaiCheJiLuListBean, so it can be null here;
     * copying across needs a cast and unboxing, and unboxing null throws NullPointerException.
     */
    private Object sortCode;
    private int enabledMark;
    private String creatorTime;
    private Object creatorUserId;
    private Object creatorUserName;
    private String lastModifyTime;
    private String lastModifyUserId;
    private String lastModifyUserName;
    private Object deleteTime;
    private Object deleteUserId;
    private int deleteMark;
    /**
     * Kept separately from the int railingMark; no code here derives one from the other or keeps
     * them consistent.
     */
    private Object railingMarkName;
    private Object facilityAddress;
    private Object remarks;
    private int environmentMark;
    /**
     * Neither coordinate field enforces a numeric type, so a String such as "120.5" and a Double
     * 120.5 are both accepted and must be told apart by the reader.
     */
    private Object railingLon;
    private Object railingLat;
    private Object accessControl;
    /**
     * Holds any object with no declared element type; a reader must cast, e.g. to java.util.List,
     * and a wrong cast throws ClassCastException.
     */
    private Object list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRailing() {
        return railing;
    }

    public void setRailing(String railing) {
        this.railing = railing;
    }

    public int getRailingMark() {
        return railingMark;
    }

    public void setRailingMark(int railingMark) {
        this.railingMark = railingMark;
    }

    public String getRailingName() {
        return railingName;
    }

    public void setRailingName(String railingName) {
        this.railingName = railingName;
    }

    public Object getFacilityAddress() {
        return facilityAddress;
    }

    public void setFacilityAddress(Object facilityAddress) {
        this.facilityAddress = facilityAddress;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public int getEnvironmentMark() {
        return environmentMark;
    }

    public void setEnvironmentMark(int environmentMark) {
        this.environmentMark = environmentMark;
    }

    public Object getRailingLon() {
        return railingLon;
    }

    /**
     * Stores whatever is passed, including null or a non-numeric value, without conversion.
     */
    public void setRailingLon(Object railingLon) {
        this.railingLon = railingLon;
    }

    public Object getRailingLat() {
        return railingLat;
    }

    public void setRailingLat(Object railingLat) {
        this.railingLat = railingLat;
    }

    public Object getAccessControl() {
        return accessControl;
    }

    public void setAccessControl(Object accessControl) {
        this.accessControl = accessControl;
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

    public int getDeleteMark() {
        return deleteMark;
    }

    public void setDeleteMark(int deleteMark) {
        this.deleteMark = deleteMark;
    }

    public Object getRailingMarkName() {
        return railingMarkName;
    }

    public void setRailingMarkName(Object railingMarkName) {
        this.railingMarkName = railingMarkName;
    }

    public Object getList() {
        return list;
    }

    /**
     * Stores the reference itself, not a copy, so later changes made to that object through the
     * caller's own reference are visible through getList.
     */
    public void setList(Object list) {
        this.list = list;
    }
}
