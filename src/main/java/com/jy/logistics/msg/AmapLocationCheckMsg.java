/*
 * Carries one of two results. The String constructor sets only cancelOrSure and leaves isContains
 * false, while the boolean constructor sets only isContains and leaves cancelOrSure null.
 */
package com.jy.logistics.msg;

/**
 * Description: 高德定位
 */

public class AmapLocationCheckMsg {
    private boolean isContains;
    private String cancelOrSure;

    /**
     * Passing null here yields a message with both fields still at their defaults.
     */
    public AmapLocationCheckMsg(String cancelOrSure) {
        this.cancelOrSure = cancelOrSure;
    }

    public AmapLocationCheckMsg(boolean isContains) {
        this.isContains = isContains;
    }

    public boolean isContains() {
        return isContains;
    }

    public void setContains(boolean contains) {
        isContains = contains;
    }

    public String getCancelOrSure() {
        return cancelOrSure;
    }

    public void setCancelOrSure(String cancelOrSure) {
        this.cancelOrSure = cancelOrSure;
    }
}
