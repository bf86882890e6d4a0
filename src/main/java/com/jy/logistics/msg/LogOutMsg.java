package com.jy.logistics.msg;

/**
 * RxBus event: the session is over. MyApplication clears the stored login and returns to the login
 * screen, showing msg when it is not empty.
 */
public class LogOutMsg {
    private final String msg;

    public LogOutMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
