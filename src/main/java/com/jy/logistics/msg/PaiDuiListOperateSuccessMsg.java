/*
 * Carries no fields, so receiving an instance is the entire signal.
 */
package com.jy.logistics.msg;

/**
 * Description: 江西叫号排队操作成功刷新
 */

public class PaiDuiListOperateSuccessMsg {
    public PaiDuiListOperateSuccessMsg() {
    }
}
