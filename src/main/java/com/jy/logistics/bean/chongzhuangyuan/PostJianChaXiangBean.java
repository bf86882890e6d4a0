/*
 * Describes one check-item value tied to a delivery record. It holds identifiers for the record
 * and its bill header, the shipping number, the item's key and name, its classification key, code,
 * name and parent key, and the value itself. All ten fields are strings with plain getters and
 * setters, so nothing is validated, defaulted or converted.
 */
package com.jy.logistics.bean.chongzhuangyuan;

public class PostJianChaXiangBean {
    private  String id;//主键
    private  String  logisticsDelivbillH;//配送单主键
    private  String shippingNo;//装车流水号
    private  String insPk;//检查项主键
    private  String insName;//检查项名称
    private  String insBasClassPk;//检查项定义分类主键
    private  String insBasClassCode;//检查项定义分类编码
    private  String insBasClassName;//检查项定义分类名称
    /**
     * Only the parent key is kept, so walking up the classification tree needs a lookup outside
     * this class; null here means unset and is not checked.
     */
    private  String insBasClassParentPk;//检查项定义分类父节点
    /**
     * Kept as text whatever kind of answer the item takes, so a caller that compares or counts
     * values must parse it.
     */
    private  String insValue;//检查项值

    public String getId() {
        return id;
    }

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

    public String getInsPk() {
        return insPk;
    }

    public void setInsPk(String insPk) {
        this.insPk = insPk;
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

    public String getInsValue() {
        return insValue;
    }

    public void setInsValue(String insValue) {
        this.insValue = insValue;
    }
}
