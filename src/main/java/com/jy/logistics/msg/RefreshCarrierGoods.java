/*
 * Has no fields or logic, so its type alone serves as the notice.
 */
package com.jy.logistics.msg;

/**
 * Description: 刷新货运单物流动态
 */
public class RefreshCarrierGoods {
    public RefreshCarrierGoods() {
    }
}
