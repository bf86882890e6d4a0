/*
 * Maps the Gson keys "5", "6" and "7" onto three int fields, because numeric keys can't be Java
 * field names. A key missing from the input leaves its field at 0.
 */
package com.jy.logistics.bean;

import com.google.gson.annotations.SerializedName;

public class XiaoWeiRedPointBean {

    @SerializedName("5")
    private int redPointFive;

    @SerializedName("6")
    private int redPointSix;

    @SerializedName("7")
    private int redPointSeven;

    public int getRedPointFive() {
        return redPointFive;
    }

    public void setRedPointFive(int redPointFive) {
        this.redPointFive = redPointFive;
    }

    public int getRedPointSix() {
        return redPointSix;
    }

    public void setRedPointSix(int redPointSix) {
        this.redPointSix = redPointSix;
    }

    public int getRedPointSeven() {
        return redPointSeven;
    }

    public void setRedPointSeven(int redPointSeven) {
        this.redPointSeven = redPointSeven;
    }
}
