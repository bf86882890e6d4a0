/*
 * Carries no fields, so receiving an instance is the entire signal.
 */
package com.jy.logistics.msg;

public class RefreshDriverInfo {
    public RefreshDriverInfo() {
    }
}
