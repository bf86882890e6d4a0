package com.jy.logistics.bean;

/**
 * Picture captcha reply: base64 image, its uuid and whether the captcha is switched on.
 */
public class GetPicCodeBean {
    private String img;
    private String uuid;
    private boolean captchaOnOff;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isCaptchaOnOff() {
        return captchaOnOff;
    }

    public void setCaptchaOnOff(boolean captchaOnOff) {
        this.captchaOnOff = captchaOnOff;
    }
}
