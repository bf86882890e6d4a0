package com.jy.logistics.msg;

import com.jy.logistics.bean.SearchData;

/**
 * RxBus event: reload the bill lists and tab counts with these filters.
 */
public class RefreshYunDanCount {
    private final SearchData searchData;

    public RefreshYunDanCount(SearchData searchData) {
        this.searchData = searchData;
    }

    public SearchData getSearchData() {
        return searchData;
    }
}
