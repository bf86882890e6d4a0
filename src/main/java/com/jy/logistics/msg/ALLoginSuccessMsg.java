/*
 * Carries no fields, so an instance of this type is the whole signal.
 */
package com.jy.logistics.msg;

public class ALLoginSuccessMsg {
    public ALLoginSuccessMsg() {
    }
}
