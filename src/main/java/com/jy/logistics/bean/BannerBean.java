package com.jy.logistics.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

/**
 * One banner picture, built locally from a notice cover picture.
 */
public class BannerBean implements BaseBannerInfo {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Object getXBannerUrl() {
        return url;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
