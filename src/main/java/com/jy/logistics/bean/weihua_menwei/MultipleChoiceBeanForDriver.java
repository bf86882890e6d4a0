/*
 * Holds one selectable option: display text, a code, a result string and a selection flag, all set
 * and read through plain accessors.
 */
package com.jy.logistics.bean.weihua_menwei;

public class MultipleChoiceBeanForDriver {
    private String showStr;

    public String getShowStr() {
        return showStr;
    }

    public void setShowStr(String showStr) {
        this.showStr = showStr;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String code;

    public String getResultStr() {
        return resultStr;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }

    private String resultStr;
    /**
     * Starts false in each new instance. Because the accessors are isSelect and setSelect,
     * bean-style tools see a property named select, while tools that read fields directly see
     * isSelect.
     */
    private boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
