/*
 * Holds six fields for one entry: id, logisticsDelivbillH, shippingNo, unlplace and checkTime as
 * strings and sendStatus as an int, each with a plain getter and setter and no checks.
 */
package com.jy.logistics.bean.chongzhuangyuan;

public class LineUpFromsBean {
    private String id;
    private String logisticsDelivbillH;
    private String shippingNo;//发货单号
    private String unlplace;
    /**
     * Stored as raw text; no time format is parsed or checked.
     */
    private String checkTime;
    /**
     * A primitive int, so it reads 0 until setSendStatus is called, and an explicit 0 looks the
     * same.
     */
    private int sendStatus;

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnlplace() {
        return unlplace;
    }

    public void setUnlplace(String unlplace) {
        this.unlplace = unlplace;
    }

    public String getLogisticsDelivbillH() {
        return logisticsDelivbillH;
    }

    public void setLogisticsDelivbillH(String logisticsDelivbillH) {
        this.logisticsDelivbillH = logisticsDelivbillH;
    }

    public String getShippingNo() {
        return shippingNo;
    }

    public void setShippingNo(String shippingNo) {
        this.shippingNo = shippingNo;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }


}
