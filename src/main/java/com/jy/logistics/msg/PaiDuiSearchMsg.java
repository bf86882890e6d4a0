package com.jy.logistics.msg;

/**
 * RxBus event: new search keyword for the queue lists.
 */
public class PaiDuiSearchMsg {
    private final String keyword;

    public PaiDuiSearchMsg(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
