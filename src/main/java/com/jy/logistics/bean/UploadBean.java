package com.jy.logistics.bean;

/**
 * Upload reply: address of the stored file.
 */
public class UploadBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
