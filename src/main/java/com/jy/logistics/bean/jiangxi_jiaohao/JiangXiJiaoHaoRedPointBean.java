/*
 * Holds a set of per-organization counters and partition identifiers as plain Strings, with
 * getters and setters that only store and return them. Nothing here checks values or relates the
 * fields to one another.
 */
package com.jy.logistics.bean.jiangxi_jiaohao;

public class JiangXiJiaoHaoRedPointBean {

    private String baseOrganize;
    private String virtualPartitionName;
    private String virtualPartition;
    /**
     * Stored as one String; this class does no splitting or parsing, so any list handling is left
     * to callers.
     */
    private String waitingAreaLoadingDockIds;
    /**
     * The three counts are Strings, so "10".compareTo("9") puts "10" first. Parse them to int
     * before comparing or adding.
     */
    private String notCallNum;
    private String waitingAreaNum;
    private String isCallNum;

    public String getBaseOrganize() {
        return baseOrganize;
    }

    public void setBaseOrganize(String baseOrganize) {
        this.baseOrganize = baseOrganize;
    }

    public String getVirtualPartitionName() {
        return virtualPartitionName;
    }

    public void setVirtualPartitionName(String virtualPartitionName) {
        this.virtualPartitionName = virtualPartitionName;
    }

    public String getVirtualPartition() {
        return virtualPartition;
    }

    public void setVirtualPartition(String virtualPartition) {
        this.virtualPartition = virtualPartition;
    }

    public String getWaitingAreaLoadingDockIds() {
        return waitingAreaLoadingDockIds;
    }

    public void setWaitingAreaLoadingDockIds(String waitingAreaLoadingDockIds) {
        this.waitingAreaLoadingDockIds = waitingAreaLoadingDockIds;
    }

    public String getNotCallNum() {
        return notCallNum;
    }

    public void setNotCallNum(String notCallNum) {
        this.notCallNum = notCallNum;
    }

    public String getWaitingAreaNum() {
        return waitingAreaNum;
    }

    public void setWaitingAreaNum(String waitingAreaNum) {
        this.waitingAreaNum = waitingAreaNum;
    }

    public String getIsCallNum() {
        return isCallNum;
    }

    public void setIsCallNum(String isCallNum) {
        this.isCallNum = isCallNum;
    }
}
