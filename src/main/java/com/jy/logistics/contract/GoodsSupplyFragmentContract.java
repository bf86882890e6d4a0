/*
 * Declares three view callbacks: loading a goods supply page, receiving a price check result, and
 * a cancellation. Model and Presenter stay empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CheckPriceResultBean;
import com.jy.logistics.bean.GoodsSupplyBean;
import com.jy.logistics.widget.dialog.SureCancelDialog;

public interface GoodsSupplyFragmentContract {
    interface View extends BaseView {
        void setData(GoodsSupplyBean goodsSupplyBean);
        /**
         * Passes the list row together with the check result for that row.
         */
        void setCheckPrice(CheckPriceResultBean checkPriceResultBean, GoodsSupplyBean.ListBean listBean);
        void cancelSuccess(GoodsSupplyBean cancelBean, SureCancelDialog sureCancelDialog);
    }

    interface Model {}

    interface Presenter {}
}
