/*
 * Carries no fields, so an instance of this type is the whole signal.
 */
package com.jy.logistics.msg;

/**
 * Description: 刷新公告红点信息
 */
public class NoticeReadRefreshMsg {
    public NoticeReadRefreshMsg() {
    }
}
