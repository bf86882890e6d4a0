/*
 * Carries no fields, so receiving an instance is the entire signal.
 */
package com.jy.logistics.msg;

/**
 * Description: 小位操作成功消息
 */

public class XiaoWeiOperateSuccessMsg {
    public XiaoWeiOperateSuccessMsg() {
    }
}
