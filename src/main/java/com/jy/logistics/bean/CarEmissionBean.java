/*
 * Holds one emission record as plain mutable fields with getter and setter pairs, and has no logic
 * of its own. Each setter stores its argument unchanged and each getter returns the stored value,
 * so nothing is validated, trimmed or copied on the way in or out.
 */
package com.jy.logistics.bean;

public class CarEmissionBean {

    private String id;
    private String emissionCode;
    private String emissionName;
    private String baseOrganize;
    /**
     * Typed as Object rather than String, like sortCode and creatorUserId below, so any value can
     * be stored here and a reader must check its runtime type before treating it as text.
     */
    private Object baseOrganizeName;
    private Object sortCode;
    /**
     * A primitive int, so it reads 0 until set and can never hold null, unlike the reference
     * fields around it, which start as null.
     */
    private int enabledMark;
    /**
     * Times are kept as raw strings with no parsing or format check here, so comparing or ordering
     * them is left to the caller.
     */
    private String creatorTime;
    /**
     * This is an Object while lastModifyUserId below is a String, so the two user ids cannot be
     * handled by the same typed code without a check or cast.
     */
    private Object creatorUserId;
    private String lastModifyTime;
    private String lastModifyUserId;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmissionCode() {
        return emissionCode;
    }

    public void setEmissionCode(String emissionCode) {
        this.emissionCode = emissionCode;
    }

    public String getEmissionName() {
        return emissionName;
    }

    public void setEmissionName(String emissionName) {
        this.emissionName = emissionName;
    }

    public String getBaseOrganize() {
        return baseOrganize;
    }

    public void setBaseOrganize(String baseOrganize) {
        this.baseOrganize = baseOrganize;
    }

    public Object getBaseOrganizeName() {
        return baseOrganizeName;
    }

    public void setBaseOrganizeName(Object baseOrganizeName) {
        this.baseOrganizeName = baseOrganizeName;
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
}
