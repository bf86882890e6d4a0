package com.jy.logistics.bean;

/**
 * One picture cell of the edit forms. canDel is public because Kotlin callers write it by that
 * name.
 */
public class ModifyDriverGridBean {
    private String type;
    private String title = "";
    private String picPath = "";
    public boolean canDel = true;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public boolean isCanDel() {
        return canDel;
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }
}
