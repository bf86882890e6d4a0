/*
 * Has the same method shapes as SupplyForCarrierFragmentContract: Presenter lists, cancels and
 * price-checks GoodsSupplyBean entries, and View receives the list, the check result with its
 * ListBean, and the cancellation.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CheckPriceResultBean;
import com.jy.logistics.bean.GoodsSupplyBean;
import com.jy.logistics.bean.SearchData;
import com.jy.logistics.widget.dialog.SureCancelDialog;

public interface SupplyFragmentForDriverChildContract {
    interface Model {

    }

    interface View extends BaseView {
        void setData(GoodsSupplyBean bean);

        /**
         * Receives the price-check result together with a GoodsSupplyBean.ListBean, which is the
         * same type that checkPrice on Presenter takes.
         */
        void setCheckPrice(CheckPriceResultBean checkPriceResultBean, GoodsSupplyBean.ListBean data);

        void cancelSuccess(GoodsSupplyBean bean, SureCancelDialog dialog);
    }

    interface Presenter {
        void getList(int currentPage, SearchData searchData, int myIndex, String offerTime);

        void cancel(String id, String lastModifyTime, SureCancelDialog dialog);

        void checkPrice(GoodsSupplyBean.ListBean bean);

    }
}
