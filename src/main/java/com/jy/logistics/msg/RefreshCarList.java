/*
 * Carries no fields, so an instance of this type is the whole signal.
 */
package com.jy.logistics.msg;

/**
 * Description: 刷新车辆列表
 */

public class RefreshCarList {
    public RefreshCarList() {
    }
}
