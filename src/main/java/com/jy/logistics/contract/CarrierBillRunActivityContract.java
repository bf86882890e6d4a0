/*
 * Presenter declares four requests, and View declares four setters that receive carrier, car,
 * driver and count data. Model is empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CarrierBidderBean;
import com.jy.logistics.bean.CarrierCarInfoBean;
import com.jy.logistics.bean.CarrierDriverInfoBean;
import com.jy.logistics.bean.SearchData;

import java.util.HashMap;
import java.util.List;

public interface CarrierBillRunActivityContract {
    interface View extends BaseView {

        void setCarrierData(List<CarrierBidderBean> bidderBeanList);

        void setAllCar(CarrierCarInfoBean bean);

        void setAllDriver(CarrierDriverInfoBean bean);

        /**
         * Counts arrive as a map from String keys to Integer values; the keys are not defined
         * here.
         */
        void setCount(HashMap<String, Integer> resultList);
    }

    interface Presenter {
        void getCarrierList();

        void getAllDriver();

        void getAllCar();

        /**
         * getCount is the only request here that takes a SearchData filter.
         */
        void getCount(SearchData sd);

    }

    interface Model {

    }
}
