/*
 * Keeps only access_token from the token reply; the field name matches the reply's own key.
 */
package com.jy.logistics.bean;

/**
 * Baidu OAuth token reply.
 */
public class BDTokenBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
