package com.jy.logistics.msg;

/**
 * RxBus event: a recognised plate number (empty when recognition failed).
 */
public class CarNumMsg {
    private final String carnum;

    public CarNumMsg(String carnum) {
        this.carnum = carnum;
    }

    public String getCarnum() {
        return carnum;
    }
}
