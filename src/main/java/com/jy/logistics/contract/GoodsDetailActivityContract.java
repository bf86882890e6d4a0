/*
 * Presenter declares getDetail and getLargeOrderDetail, both keyed by a String id, plus checkPrice
 * taking a GoodsSupplyBean.ListBean. View declares three setters for a GoodsSupplyDetailBean, a
 * CheckPriceResultBean and a LargeOrderDetailBean; Model is empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CheckPriceResultBean;
import com.jy.logistics.bean.GoodsSupplyBean;
import com.jy.logistics.bean.GoodsSupplyDetailBean;
import com.jy.logistics.bean.paiche_jihua.LargeOrderDetailBean;

public interface GoodsDetailActivityContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setRemarks(GoodsSupplyDetailBean list);
        /**
         * Takes the same GoodsSupplyBean.ListBean type that checkPrice accepts, next to the
         * CheckPriceResultBean.
         */
        void setCheckPrice(CheckPriceResultBean list, GoodsSupplyBean.ListBean bean);
        void setLargeOrderRemarks(LargeOrderDetailBean list);
    }

    interface Presenter {
        void getDetail(String id);

        void getLargeOrderDetail(String id);

        void checkPrice(GoodsSupplyBean.ListBean bean);

    }

}
