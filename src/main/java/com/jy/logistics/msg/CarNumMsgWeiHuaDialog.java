package com.jy.logistics.msg;

/**
 * RxBus event: a recognised plate number for the gate home screen's choose dialog (empty when
 * recognition failed).
 */
public class CarNumMsgWeiHuaDialog {
    private final String carnum;

    public CarNumMsgWeiHuaDialog(String carnum) {
        this.carnum = carnum;
    }

    public String getCarnum() {
        return carnum;
    }
}
