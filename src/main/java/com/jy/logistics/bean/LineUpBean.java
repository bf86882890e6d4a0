/*
 * Stores one queue record for a vehicle: identifiers, call status, wait counts and times, and the
 * unload place with its coordinates. It implements the banner library's BaseBannerInfo interface,
 * so a list of records can feed a banner view directly. Both banner accessors return null, so the
 * banner gets no image or title from this class, and any visible text must come from the other
 * getters.
 */
package com.jy.logistics.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

/**
 * One queue entry of the driver.
 */
public class LineUpBean implements BaseBannerInfo {
    private String id;
    private String lineupNo;
    private String licensePlateNo;
    /**
     * Kept as an int flag rather than a boolean; this class does not check which values it takes.
     */
    private int iscall;
    private int waitNum;
    private String waitTime;
    /**
     * An int stored next to the text waitTime; nothing here links the two.
     */
    private int showWaitTime;
    /**
     * A double, so fractional quantities are kept; it is 0.0 when never set.
     */
    private double waitCommodityQuantity;
    private String callTime;
    private String unlplaceName;
    /**
     * Coordinates default to 0.0 when unset, which is a real point, so the value alone cannot tell
     * a missing coordinate from a zero one.
     */
    private double unlplaceLatitude;
    private double unlplaceLongitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLineupNo() {
        return lineupNo;
    }

    public void setLineupNo(String lineupNo) {
        this.lineupNo = lineupNo;
    }

    public String getLicensePlateNo() {
        return licensePlateNo;
    }

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }

    public int getIscall() {
        return iscall;
    }

    public void setIscall(int iscall) {
        this.iscall = iscall;
    }

    public int getWaitNum() {
        return waitNum;
    }

    public void setWaitNum(int waitNum) {
        this.waitNum = waitNum;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }

    public int getShowWaitTime() {
        return showWaitTime;
    }

    public void setShowWaitTime(int showWaitTime) {
        this.showWaitTime = showWaitTime;
    }

    public double getWaitCommodityQuantity() {
        return waitCommodityQuantity;
    }

    public void setWaitCommodityQuantity(double waitCommodityQuantity) {
        this.waitCommodityQuantity = waitCommodityQuantity;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getUnlplaceName() {
        return unlplaceName;
    }

    public void setUnlplaceName(String unlplaceName) {
        this.unlplaceName = unlplaceName;
    }

    public double getUnlplaceLatitude() {
        return unlplaceLatitude;
    }

    public void setUnlplaceLatitude(double unlplaceLatitude) {
        this.unlplaceLatitude = unlplaceLatitude;
    }

    public double getUnlplaceLongitude() {
        return unlplaceLongitude;
    }

    public void setUnlplaceLongitude(double unlplaceLongitude) {
        this.unlplaceLongitude = unlplaceLongitude;
    }

    /**
     * Returns null, so a banner built from these records gets no image source from this method.
     */
    @Override
    public Object getXBannerUrl() {
        return null;
    }

    /**
     * Also returns null, so any title shown must be built from the other fields.
     */
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
