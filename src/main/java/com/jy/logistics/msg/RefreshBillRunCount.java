/*
 * Holds no count value; its type alone signals the refresh request.
 */
package com.jy.logistics.msg;

/**
 * Description: 刷新货运单运行数量
 */
public class RefreshBillRunCount {
    public RefreshBillRunCount() {
    }
}
