/*
 * Holds one option of a multiple-choice list: the text shown, an optional code and whether the
 * option is selected, which starts as false.
 */
package com.jy.logistics.widget.multichoice;

public class MultipleChoiceBean{

    /**
     * Stays null when the one-argument constructor is used, and has no setter, so it is fixed at
     * construction.
     */
    private String code;
    private String showStr;//界面展示文字
    private boolean isSelect=false;//是否选定

    public MultipleChoiceBean(String showStr) {
        this.showStr = showStr;
    }

    public MultipleChoiceBean(String showStr, String code) {
        this.showStr = showStr;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getShowStr() {
        return showStr;
    }

    public void setShowStr(String showStr) {
        this.showStr = showStr;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
