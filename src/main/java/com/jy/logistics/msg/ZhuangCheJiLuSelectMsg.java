/*
 * Bundles four search filters into one mutable object. The constructor sets all four at once,
 * plain getters and setters follow, and no value is checked, so null or empty filters pass through
 * unchanged.
 */
package com.jy.logistics.msg;

import java.util.ArrayList;

/**
 * Description: 装车记录选择搜索条件
 */

public class ZhuangCheJiLuSelectMsg {
    // 标识是哪个界面
    private int currentPosition;
    // 分区
    private String pkPartition;
    // 注册日期范围
    private ArrayList<String> listRegistDateRange;
    // 车辆牌号
    private String licensePlateNo;

    public ZhuangCheJiLuSelectMsg(int currentPosition, String pkPartition, ArrayList<String> listRegistDateRange, String licensePlateNo) {
        this.currentPosition = currentPosition;
        this.pkPartition = pkPartition;
        // Stores the caller's list itself, not a copy, so changes the caller makes afterwards show
        // up through getListRegistDateRange.
        this.listRegistDateRange = listRegistDateRange;
        this.licensePlateNo = licensePlateNo;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getPkPartition() {
        return pkPartition;
    }

    public void setPkPartition(String pkPartition) {
        this.pkPartition = pkPartition;
    }

    /**
     * Returns the stored list directly, so a receiver that edits it also changes the date range
     * held inside this message.
     */
    public ArrayList<String> getListRegistDateRange() {
        return listRegistDateRange;
    }

    public void setListRegistDateRange(ArrayList<String> listRegistDateRange) {
        this.listRegistDateRange = listRegistDateRange;
    }

    public String getLicensePlateNo() {
        return licensePlateNo;
    }

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }
}
