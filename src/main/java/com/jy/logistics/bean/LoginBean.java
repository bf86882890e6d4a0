/*
 * Groups what a login returns: a token string, an enCode string and a UserInfo object, each null
 * until set.
 */
package com.jy.logistics.bean;

/**
 * Login reply.
 */
public class LoginBean {
    private String token;
    private String enCode;
    /**
     * UserInfo resolves from this package because no import names it.
     */
    private UserInfo userInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEnCode() {
        return enCode;
    }

    public void setEnCode(String enCode) {
        this.enCode = enCode;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
