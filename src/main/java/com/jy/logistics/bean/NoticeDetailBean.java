/*
 * Holds one record with text fields, int and long values, and a mix of single Object fields and
 * List<?> fields. Every method is a plain getter or setter with no checks or conversion. The class
 * does not implement Serializable, so Java serialization of it throws NotSerializableException.
 */
package com.jy.logistics.bean;

import java.util.List;

public class NoticeDetailBean {

    private String id;
    private String title;
    private String creatorUser;
    private long lastModifyTime;
    private int enabledMark;
    /**
     * type, enabledMark and readCount are primitive ints that read as 0 until set; no code here
     * restricts their range.
     */
    private int type;
    private String coverPicture;
    private String bodyText;
    private long creatorTime;
    /**
     * Several values appear both as a single Object field and as a List<?> field, such as
     * baseOrganize and baseOrganizes or tranType and tranTypes. Each setter updates only its own
     * field, so nothing keeps the pairs consistent.
     */
    private Object baseOrganize;
    private Object baseOrganizeName;
    /**
     * Object here, while NaviJsonObjBean keeps tranType as an int, so a value copied across needs
     * a type check and cast.
     */
    private Object tranType;
    private Object tranTypeName;
    private Object receiveType;
    private Object receiveTypeName;
    private Object annex;
    private Object toUserIds;
    private Object reUserNames;
    private Object failureTime;
    private int readCount;
    /**
     * List<?> lets callers read elements only as Object and add nothing but null through this
     * reference. All four lists start null, not empty.
     */
    private List<?> baseOrganizes;
    private List<?> tranTypes;
    private List<?> receiveTypes;
    private List<?> reUserIds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatorUser() {
        return creatorUser;
    }

    public void setCreatorUser(String creatorUser) {
        this.creatorUser = creatorUser;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public int getEnabledMark() {
        return enabledMark;
    }

    public void setEnabledMark(int enabledMark) {
        this.enabledMark = enabledMark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public String getBodyText() {
        return bodyText;
    }

    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public long getCreatorTime() {
        return creatorTime;
    }

    public void setCreatorTime(long creatorTime) {
        this.creatorTime = creatorTime;
    }

    public Object getBaseOrganize() {
        return baseOrganize;
    }

    public void setBaseOrganize(Object baseOrganize) {
        this.baseOrganize = baseOrganize;
    }

    public List<?> getBaseOrganizes() {
        return baseOrganizes;
    }

    public void setBaseOrganizes(List<?> baseOrganizes) {
        this.baseOrganizes = baseOrganizes;
    }

    public Object getBaseOrganizeName() {
        return baseOrganizeName;
    }

    public void setBaseOrganizeName(Object baseOrganizeName) {
        this.baseOrganizeName = baseOrganizeName;
    }

    public Object getTranType() {
        return tranType;
    }

    public void setTranType(Object tranType) {
        this.tranType = tranType;
    }

    public List<?> getTranTypes() {
        return tranTypes;
    }

    public void setTranTypes(List<?> tranTypes) {
        this.tranTypes = tranTypes;
    }

    public Object getTranTypeName() {
        return tranTypeName;
    }

    public void setTranTypeName(Object tranTypeName) {
        this.tranTypeName = tranTypeName;
    }

    public Object getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(Object receiveType) {
        this.receiveType = receiveType;
    }

    public List<?> getReceiveTypes() {
        return receiveTypes;
    }

    public void setReceiveTypes(List<?> receiveTypes) {
        this.receiveTypes = receiveTypes;
    }

    public Object getReceiveTypeName() {
        return receiveTypeName;
    }

    public void setReceiveTypeName(Object receiveTypeName) {
        this.receiveTypeName = receiveTypeName;
    }

    public Object getAnnex() {
        return annex;
    }

    public void setAnnex(Object annex) {
        this.annex = annex;
    }

    public Object getToUserIds() {
        return toUserIds;
    }

    public void setToUserIds(Object toUserIds) {
        this.toUserIds = toUserIds;
    }

    public List<?> getReUserIds() {
        return reUserIds;
    }

    /**
     * Takes the caller's list reference as is, so later changes to that list show through
     * getReUserIds.
     */
    public void setReUserIds(List<?> reUserIds) {
        this.reUserIds = reUserIds;
    }

    public Object getReUserNames() {
        return reUserNames;
    }

    public void setReUserNames(Object reUserNames) {
        this.reUserNames = reUserNames;
    }

    /**
     * Object, so a caller must check its runtime type before treating it as a time or number; it
     * is null until set.
     */
    public Object getFailureTime() {
        return failureTime;
    }

    public void setFailureTime(Object failureTime) {
        this.failureTime = failureTime;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }
}
