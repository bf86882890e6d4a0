/*
 * Pairs a record id with its last modify time string. Both are stored and returned exactly as set,
 * and both are null until set.
 */
package com.jy.logistics.bean.jiangxi_jiaohao;

/**
 * Handling record sent for deletion.
 */
public class HandlingRecordDetailFormBean {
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
