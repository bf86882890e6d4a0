/*
 * Only View declares methods: info, check and lookup results for an offer, plus plain success and
 * failure signals. Presenter and Model are empty.
 */
package com.jy.logistics.contract;

import android.widget.TextView;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CarrierCarInfoBean;
import com.jy.logistics.bean.CarrierDriverInfoBean;
import com.jy.logistics.bean.CarrierInfoBean;
import com.jy.logistics.bean.GoodsSupplyBean;

public interface CarrierOfferPriceActivityContract {
    interface View extends BaseView {
        void setSuccess();

        void setInfo(CarrierInfoBean bean);

        /**
         * setCheckSuccess receives the memo, the goods row, the chosen driver and car, and an
         * actualWeight String.
         */
        void setCheckSuccess(String memo, GoodsSupplyBean.ListBean data, CarrierDriverInfoBean.ListBean driverInfo, CarrierCarInfoBean.ListBean carInfo, String actualWeight);

        void setCheckFail(String info);

        void setDriver(CarrierDriverInfoBean bean, TextView source, String sourceName);

        void setCar(CarrierCarInfoBean bean, TextView source, String licensePlateNo);

        void setFail();
    }

    interface Presenter {

    }

    interface Model {

    }
}
