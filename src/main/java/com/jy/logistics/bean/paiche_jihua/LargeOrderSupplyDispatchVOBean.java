/*
 * Pairs a record id with its last modify time string. Both are stored and returned unchanged and
 * are null until set, giving the same shape as HandlingRecordDetailFormBean but as a separate
 * type.
 */
package com.jy.logistics.bean.paiche_jihua;

/**
 * Dispatch record sent for cancelling.
 */
public class LargeOrderSupplyDispatchVOBean {
    private String id;
    private String lastModifyTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }
}
