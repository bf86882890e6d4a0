/*
 * Holds no count value; its type alone signals the refresh request.
 */
package com.jy.logistics.msg;

public class RefreshCarrierCount {
    public RefreshCarrierCount() {
    }
}
