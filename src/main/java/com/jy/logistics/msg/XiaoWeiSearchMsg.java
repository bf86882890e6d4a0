package com.jy.logistics.msg;

/**
 * RxBus event: new plate-number filter for the loading lists.
 */
public class XiaoWeiSearchMsg {
    private final String licensePlateNo;

    public XiaoWeiSearchMsg(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }

    public String getLicensePlateNo() {
        return licensePlateNo;
    }
}
