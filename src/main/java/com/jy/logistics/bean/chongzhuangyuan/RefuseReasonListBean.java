/*
 * Holds one selectable reason as an id and its text. Both are strings that stay null until their
 * setters are called.
 */
package com.jy.logistics.bean.chongzhuangyuan;

/**
 * One refusal reason.
 */
public class RefuseReasonListBean {
    private String id;
    private String actionReason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActionReason() {
        return actionReason;
    }

    public void setActionReason(String actionReason) {
        this.actionReason = actionReason;
    }
}
