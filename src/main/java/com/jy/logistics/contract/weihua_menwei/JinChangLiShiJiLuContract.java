package com.jy.logistics.contract.weihua_menwei;

import com.jy.logistics.bean.weihua_menwei.WeiHuaMenWeiJinChangLiShiJiLuListBean;

import java.util.List;

/**
 * Only View declares a method; Model and Presenter are empty.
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
