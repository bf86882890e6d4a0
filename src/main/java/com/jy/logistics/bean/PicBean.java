/*
 * Holds a single picture string in picUrl, which is null until set.
 */
package com.jy.logistics.bean;

/**
 * One picture address.
 */
public class PicBean {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
