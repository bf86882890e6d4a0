package com.jy.logistics.contract.weihua_menwei;

import com.jy.logistics.bean.weihua_menwei.WeiHuaMenWeiJinChangLiShiJiLuListBean;

import java.util.List;

/**
 * View receives the list and Presenter requests it; Model is empty.
 */
public interface JinChangLiShiJiLuContract {

    interface Model {

    }

    interface View {
        /**
         * Gets the whole list bean rather than a bare list.
         */
        void setListSuccess(WeiHuaMenWeiJinChangLiShiJiLuListBean bean);
    }

    interface Presenter {
        void getJinChangLiShiJiLu(int currentPage, List<String> shippingDateRange, List<String> lastModifyTimeRange, String licensePlateNo);

    }
}
