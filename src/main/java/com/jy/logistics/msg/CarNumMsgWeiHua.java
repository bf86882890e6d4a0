package com.jy.logistics.msg;

/**
 * RxBus event: a recognised plate number for the gate home screen's bill check (empty when
 * recognition failed).
 */
public class CarNumMsgWeiHua {
    private final String carnum;

    public CarNumMsgWeiHua(String carnum) {
        this.carnum = carnum;
    }

    public String getCarnum() {
        return carnum;
    }
}
