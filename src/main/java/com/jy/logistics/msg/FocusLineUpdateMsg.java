/*
 * Has no fields or logic, so its type alone serves as the notice.
 */
package com.jy.logistics.msg;

/**
 * Description: 重点围栏信息更新
 */

public class FocusLineUpdateMsg {
    public FocusLineUpdateMsg() {
    }
}
