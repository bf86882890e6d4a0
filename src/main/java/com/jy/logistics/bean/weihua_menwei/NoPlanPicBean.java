/*
 * Pairs a caption, showText, with an image address, showPicUrl, for one picture cell; both are
 * Strings behind plain getters and setters and read null until set.
 */
package com.jy.logistics.bean.weihua_menwei;

/**
 * One certificate picture cell.
 */
public class NoPlanPicBean {
    private String showText;
    private String showPicUrl;

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getShowPicUrl() {
        return showPicUrl;
    }

    public void setShowPicUrl(String showPicUrl) {
        this.showPicUrl = showPicUrl;
    }
}
