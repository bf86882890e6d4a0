/*
 * Pairs a category key, rmarClassPk, with its display name, rmarClassName, as two Strings behind
 * plain getters and setters; both read null until set.
 */
package com.jy.logistics.bean.weihua_menwei;

/**
 * Product category.
 */
public class ChanPinDaLeiListBean {
    private String rmarClassPk;
    private String rmarClassName;

    public String getRmarClassPk() {
        return rmarClassPk;
    }

    public void setRmarClassPk(String rmarClassPk) {
        this.rmarClassPk = rmarClassPk;
    }

    public String getRmarClassName() {
        return rmarClassName;
    }

    public void setRmarClassName(String rmarClassName) {
        this.rmarClassName = rmarClassName;
    }
}
