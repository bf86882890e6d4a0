/*
 * Carries no fields, so receiving an instance is the entire signal.
 */
package com.jy.logistics.msg;

/**
 * 刷新角色身份的消息实体
 */

public class RefreshRoleMsg {

    public RefreshRoleMsg() {

    }
}
