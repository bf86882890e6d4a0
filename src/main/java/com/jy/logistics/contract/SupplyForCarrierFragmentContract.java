/*
 * Presenter methods for listing, cancelling and price-checking goods supply entries mirror the
 * View callbacks setData, cancelSuccess and setCheckPrice; SupplyFragmentForDriverChildContract
 * has the same shape.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CheckPriceResultBean;
import com.jy.logistics.bean.GoodsSupplyBean;
import com.jy.logistics.bean.SearchData;
import com.jy.logistics.widget.dialog.SureCancelDialog;

public interface SupplyForCarrierFragmentContract {
    interface Model {

    }

    interface View extends BaseView {
        void setData(GoodsSupplyBean bean);

        void setCheckPrice(CheckPriceResultBean checkPriceResultBean, GoodsSupplyBean.ListBean data);

        void cancelSuccess(GoodsSupplyBean bean, SureCancelDialog dialog);
    }

    interface Presenter {
        void getList(int pageNumber, SearchData searchData, int index, String offerTimeRange);

        /**
         * Takes a SureCancelDialog along with id and lastModifyTime, and cancelSuccess on View
         * also carries a SureCancelDialog.
         */
        void cancel(String id, String lastModifyTime, SureCancelDialog dialog);

        void checkPrice(GoodsSupplyBean.ListBean bean);

    }
}
