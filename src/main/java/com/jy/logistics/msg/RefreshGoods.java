/*
 * Carries no fields, so an instance of this type is the whole signal.
 */
package com.jy.logistics.msg;

/**
 * Description: 刷新发货单
 */

public class RefreshGoods {
    public RefreshGoods() {
    }
}
