package com.jy.logistics.msg;

/**
 * RxBus event: new search keyword for the dispatch-plan lists.
 */
public class PaiCheJiHuaSearchMsg {
    private final String keyword;

    public PaiCheJiHuaSearchMsg(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
