/*
 * Carries three String values and an int mark as plain properties, each stored and returned
 * unchanged.
 */
package com.jy.logistics.bean;

public class PaiCheHeBingPostBean {

    private String largeOrderSupply;
    /**
     * Held as a String, so any numeric check or conversion happens outside this class. mainMark
     * below defaults to 0 when not set.
     */
    private String assignQuantity;
    private String lastModifyTime;
    private int mainMark;

    public String getLargeOrderSupply() {
        return largeOrderSupply;
    }

    public void setLargeOrderSupply(String largeOrderSupply) {
        this.largeOrderSupply = largeOrderSupply;
    }

    public String getAssignQuantity() {
        return assignQuantity;
    }

    public void setAssignQuantity(String assignQuantity) {
        this.assignQuantity = assignQuantity;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public int getMainMark() {
        return mainMark;
    }

    public void setMainMark(int mainMark) {
        this.mainMark = mainMark;
    }
}
