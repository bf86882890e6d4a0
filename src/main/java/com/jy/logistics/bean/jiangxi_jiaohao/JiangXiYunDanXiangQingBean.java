/*
 * Holds one waybill line as a flat set of fields: id and last modify time, shipment and driver
 * details, material and customer names, loading times, a place name and two int codes. Every value
 * is stored and returned as given, with no checks or derivation, so strings read null and ints
 * read 0 until set. The boolean isSelect sits beside the data fields and starts false. The queue
 * row in PaiDuiListBean carries many of the same fields, but this class is not linked to it by
 * inheritance, so changes to one do not reach the other.
 */
package com.jy.logistics.bean.jiangxi_jiaohao;

/**
 * One waybill line of a queue entry (DelivbillBLineupApp/lineUpInfo).
 */
public class JiangXiYunDanXiangQingBean {
    /**
     * Row id, kept as a string, so no numeric range or parsing applies.
     */
    private String id;
    /**
     * Raw last modify time string. Nothing here parses or formats it, so its format is whatever
     * the setter received.
     */
    private String lastModifyTime;
    private String shippingNo;
    private String ncNumber;
    /**
     * Int status code. An unset value reads 0, which cannot be told apart from a received 0.
     */
    private int sendStatus;
    /**
     * Another int code with the same rule: absent and zero both read 0.
     */
    private int pushSaleIssueType;
    /**
     * Driver name and mobile are separate strings, and the mobile is not checked for format or
     * length.
     */
    private String driverName;
    private String driverMobile;
    /**
     * Kept as a String rather than a number, so sorting rows by it orders "10" before "9" unless
     * it is parsed first.
     */
    private String lineupNum;
    /**
     * The four material fields are independent strings. Nothing here checks that name, type, spec
     * and code belong together.
     */
    private String archivesMaterialName;
    private String archivesMaterialType;
    private String archivesMaterialSpec;
    private String archivesMaterialCode;
    private String employeeName;
    private String salesPhone;
    private String cusName;
    private String inStordocName;
    private String callUserName;
    /**
     * The start time and the duration are both strings. No duration is computed from the time
     * here, so the two values can disagree.
     */
    private String startLoadingTime;
    private String jobDuration;
    /**
     * Only a name string is kept for the place. The queue row in PaiDuiListBean also has a
     * separate unlplace field, which this class lacks.
     */
    private String unlplaceName;
    /**
     * The field is named isSelect, but its accessors are isSelect() and setSelect().
     * Accessor-based bean introspection therefore names this property select, while field-based
     * tools see isSelect.
     */
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getShippingNo() {
        return shippingNo;
    }

    public void setShippingNo(String shippingNo) {
        this.shippingNo = shippingNo;
    }

    public String getNcNumber() {
        return ncNumber;
    }

    public void setNcNumber(String ncNumber) {
        this.ncNumber = ncNumber;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getPushSaleIssueType() {
        return pushSaleIssueType;
    }

    public void setPushSaleIssueType(int pushSaleIssueType) {
        this.pushSaleIssueType = pushSaleIssueType;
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

    public String getLineupNum() {
        return lineupNum;
    }

    public void setLineupNum(String lineupNum) {
        this.lineupNum = lineupNum;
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

    public String getArchivesMaterialCode() {
        return archivesMaterialCode;
    }

    public void setArchivesMaterialCode(String archivesMaterialCode) {
        this.archivesMaterialCode = archivesMaterialCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getSalesPhone() {
        return salesPhone;
    }

    public void setSalesPhone(String salesPhone) {
        this.salesPhone = salesPhone;
    }

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getInStordocName() {
        return inStordocName;
    }

    public void setInStordocName(String inStordocName) {
        this.inStordocName = inStordocName;
    }

    public String getCallUserName() {
        return callUserName;
    }

    public void setCallUserName(String callUserName) {
        this.callUserName = callUserName;
    }

    public String getStartLoadingTime() {
        return startLoadingTime;
    }

    public void setStartLoadingTime(String startLoadingTime) {
        this.startLoadingTime = startLoadingTime;
    }

    public String getJobDuration() {
        return jobDuration;
    }

    public void setJobDuration(String jobDuration) {
        this.jobDuration = jobDuration;
    }

    public String getUnlplaceName() {
        return unlplaceName;
    }

    public void setUnlplaceName(String unlplaceName) {
        this.unlplaceName = unlplaceName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
