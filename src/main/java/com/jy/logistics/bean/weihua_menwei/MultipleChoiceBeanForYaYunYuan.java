/*
 * Holds one selectable option with display text, a code, a result string, a selection flag and an
 * int marker, all read and written through plain accessors.
 */
package com.jy.logistics.bean.weihua_menwei;

public class MultipleChoiceBeanForYaYunYuan {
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
    private boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getIsOnWay() {
        return isOnWay;
    }

    public void setIsOnWay(int isOnWay) {
        this.isOnWay = isOnWay;
    }

    /**
     * An int rather than a boolean, explicitly set to 0, the same value it would get by default.
     * Nothing here limits which ints it may hold.
     */
    private int isOnWay = 0;

}
