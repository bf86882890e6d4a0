/*
 * Holds the id, name and account of one carrier user as three independent strings with plain
 * accessors.
 */
package com.jy.logistics.bean;

/**
 * Carrier account that can bid.
 */
public class CarrierBidderBean {
    /**
     * All three fields are null until set, and the setters store whatever is passed, including
     * null or empty text, so callers must not assume any of them is filled.
     */
    private String userId;
    private String userName;
    private String userAccount;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
