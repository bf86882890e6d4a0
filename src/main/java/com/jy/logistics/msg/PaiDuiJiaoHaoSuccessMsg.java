/*
 * Has no fields or logic, so its type alone serves as the notice.
 */
package com.jy.logistics.msg;

/**
 * Description: 排队成功后刷新界面
 */

public class PaiDuiJiaoHaoSuccessMsg {
    public PaiDuiJiaoHaoSuccessMsg() {
    }
}
