/*
 * Two-level holder for entries that carry a selection flag. The outer class keeps a List of the
 * nested ChildrenBean. ChildrenBean repeats the same properties but stores children as a String,
 * so nesting stops at the second level. Each level has its own isSelect flag, false by default,
 * and nothing here ties a parent's flag to its children's. insType and type are ints here, unlike
 * the Strings in HuaYanXiangListBean.
 */
package com.jy.logistics.bean.chongzhuangyuan;

import java.util.List;

public class JianChaXiangListBean {

    private String id;
    private String insBasClassCode;
    private String insBasClassName;
    private String insBasClassParentPk;
    private String insBasClassPk;
    private String insName;
    private String insPk;
    /**
     * As an int, an unset value reads as 0 rather than null, so a missing insType cannot be told
     * apart from an explicit 0.
     */
    private int insType;
    private String insValue;
    private String logisticsDelivbillH;
    private String shippingNo;
    private int type;
    /**
     * Selection state held only on this object. Setting it leaves every ChildrenBean's own flag
     * unchanged.
     */
    private boolean isSelect;
    /**
     * Null until setChildren runs. Entries are ChildrenBean, not this class, which limits the tree
     * to two levels.
     */
    private List<ChildrenBean> children;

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

    public int getInsType() {
        return insType;
    }

    public void setInsType(int insType) {
        this.insType = insType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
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

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Assigns only this entry's flag. To select a whole group, a caller must set it here and on
     * each ChildrenBean from getChildren() separately.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Hands back the same list held in the field, so edits through it change this entry's
     * children.
     */
    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * Second-level entry with the outer class's property set. It cannot hold further entries
     * because its children field is a plain String.
     */
    public static class ChildrenBean {

        private String id;
        private String insBasClassCode;
        private String insBasClassName;
        private String insBasClassParentPk;
        private String insBasClassPk;
        private String insName;
        private String insPk;
        /**
         * insType and type default to 0 when never set, as in the outer class.
         */
        private int insType;
        private String insValue;
        private String logisticsDelivbillH;
        private String shippingNo;
        private int type;
        /**
         * A String, not a list, so any value stored here stays as raw text and is never turned
         * into entries.
         */
        private String children;

        /**
         * Independent of the outer entry's isSelect. Changing one never updates the other.
         */
        private boolean isSelect;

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

        public int getInsType() {
            return insType;
        }

        public void setInsType(int insType) {
            this.insType = insType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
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

        /**
         * Returns the raw text unchanged. No splitting or parsing happens here.
         */
        public String getChildren() {
            return children;
        }

        public void setChildren(String children) {
            this.children = children;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
