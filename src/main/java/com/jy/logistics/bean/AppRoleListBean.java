package com.jy.logistics.bean;

/**
 * One role tile on the role home page, built locally; imgUrl is a drawable resource id.
 */
public class AppRoleListBean {
    private String title;
    private int imgUrl;
    private String enCode;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getEnCode() {
        return enCode;
    }

    public void setEnCode(String enCode) {
        this.enCode = enCode;
    }
}
