/*
 * Plain holder for one entry in a tree of entries. Every property is a String reached through a
 * matching getter and setter. The children list nests further instances of this same class to any
 * depth. Nothing here computes or validates values. insBasClassPk and insBasClassParentPk are
 * separate strings that nothing here links, so the tree exists only through children.
 */
package com.jy.logistics.bean.chongzhuangyuan;

import java.util.List;

public class HuaYanXiangListBean {

    private String id;
    private String checkTime;
    private String insBasClassCode;
    private String insBasClassName;
    private String insBasClassParentPk;
    private String insBasClassPk;
    private String insName;
    private String insPk;
    private String insType;
    /**
     * Kept as text whatever the entry's type, so any numeric reading must be parsed by the caller.
     */
    private String insValue;
    private String logisticsDelivbillH;
    private String shippingNo;
    /**
     * type and insType are Strings here, but JianChaXiangListBean stores the same names as int, so
     * values need conversion to move between the two classes.
     */
    private String type;
    /**
     * Null until setChildren runs. Code that walks the tree must handle a null list as well as an
     * empty one at each level.
     */
    private List<HuaYanXiangListBean> children;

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

    public String getInsType() {
        return insType;
    }

    public void setInsType(String insType) {
        this.insType = insType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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


    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this bean's tree.
     */
    public List<HuaYanXiangListBean> getChildren() {
        return children;
    }

    public void setChildren(List<HuaYanXiangListBean> children) {
        this.children = children;
    }


}
