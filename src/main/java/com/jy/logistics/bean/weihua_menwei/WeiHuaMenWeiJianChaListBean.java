/*
 * Holds one list row: its own key, code and name, the key, code, name and parent key of its class,
 * and an int type. It also carries enabled and delete marks, deactivation and audit values, notes,
 * and an isSelect flag. Every field is behind a getter and setter that store and return values
 * with no checks. Int fields start at 0, isSelect at false and reference fields at null until set.
 */
package com.jy.logistics.bean.weihua_menwei;

/**
 * No constructor is declared, so each instance starts with every field at its default.
 */
public class WeiHuaMenWeiJianChaListBean {

    private String insPk;
    /**
     * insCode is an Object while insBasClassCode is a String. Readers of the code must check its
     * runtime type before casting.
     */
    private Object insCode;
    private String insName;
    private String insBasClassPk;
    private String insBasClassCode;
    private String insBasClassName;
    /**
     * Holds only the parent's key as a String. Nothing here resolves it to another row or checks
     * that it matches any insBasClassPk.
     */
    private String insBasClassParentPk;
    /**
     * An int whose values are not defined in this class. An unset value reads as 0.
     */
    private int insType;
    private Object sortCode;
    private int enabledMark;
    private Object deactivationReason;
    private Object deactivationTime;
    private Object deactivationTimeRange;
    private String creatorTime;
    private Object creatorTimeRange;
    private String creatorUserId;
    private String creatorUserName;
    private String lastModifyTime;
    private Object lastModifyTimeRange;
    private String lastModifyUserId;
    private String lastModifyUserName;
    private Object notes;
    private int deleteMark;
    /**
     * The only boolean in the class. It has no counterpart among the record fields and starts
     * false until setSelect(true) is called.
     */
    private boolean isSelect;

    /**
     * The accessors follow the is/set boolean pattern for a property named select. So isSelect()
     * and setSelect(boolean) are the matching pair, not getIsSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The parameter is named select, so the plain assignment reaches the field without needing
     * this.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getInsPk() {
        return insPk;
    }

    public void setInsPk(String insPk) {
        this.insPk = insPk;
    }

    public Object getInsCode() {
        return insCode;
    }

    public void setInsCode(Object insCode) {
        this.insCode = insCode;
    }

    public String getInsName() {
        return insName;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public String getInsBasClassPk() {
        return insBasClassPk;
    }

    public void setInsBasClassPk(String insBasClassPk) {
        this.insBasClassPk = insBasClassPk;
    }

    public String getInsBasClassCode() {
        return insBasClassCode;
    }

    public void setInsBasClassCode(String insBasClassCode) {
        this.insBasClassCode = insBasClassCode;
    }

    public String getInsBasClassName() {
        return insBasClassName;
    }

    public void setInsBasClassName(String insBasClassName) {
        this.insBasClassName = insBasClassName;
    }

    public String getInsBasClassParentPk() {
        return insBasClassParentPk;
    }

    public void setInsBasClassParentPk(String insBasClassParentPk) {
        this.insBasClassParentPk = insBasClassParentPk;
    }

    public int getInsType() {
        return insType;
    }

    public void setInsType(int insType) {
        this.insType = insType;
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

    public Object getDeactivationReason() {
        return deactivationReason;
    }

    public void setDeactivationReason(Object deactivationReason) {
        this.deactivationReason = deactivationReason;
    }

    public Object getDeactivationTime() {
        return deactivationTime;
    }

    public void setDeactivationTime(Object deactivationTime) {
        this.deactivationTime = deactivationTime;
    }

    public Object getDeactivationTimeRange() {
        return deactivationTimeRange;
    }

    public void setDeactivationTimeRange(Object deactivationTimeRange) {
        this.deactivationTimeRange = deactivationTimeRange;
    }

    public String getCreatorTime() {
        return creatorTime;
    }

    public void setCreatorTime(String creatorTime) {
        this.creatorTime = creatorTime;
    }

    public Object getCreatorTimeRange() {
        return creatorTimeRange;
    }

    public void setCreatorTimeRange(Object creatorTimeRange) {
        this.creatorTimeRange = creatorTimeRange;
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

    public Object getLastModifyTimeRange() {
        return lastModifyTimeRange;
    }

    public void setLastModifyTimeRange(Object lastModifyTimeRange) {
        this.lastModifyTimeRange = lastModifyTimeRange;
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
     * An Object, so any value can be stored. Text must be checked as a String before use.
     */
    public Object getNotes() {
        return notes;
    }

    public void setNotes(Object notes) {
        this.notes = notes;
    }

    /**
     * An int here, matching SuperCargoListBean's rows but not the String deleteMark in
     * NoPlanCertifyBean.
     */
    public int getDeleteMark() {
        return deleteMark;
    }

    public void setDeleteMark(int deleteMark) {
        this.deleteMark = deleteMark;
    }

}
