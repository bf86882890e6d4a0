/*
 * Here Presenter declares methods as well. Its three getters match by name the three View setters
 * for counts, focus lines and carrier data.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CarrierBidderBean;
import com.jy.logistics.bean.FocusLineListBean;
import com.jy.logistics.bean.SearchData;

import java.util.HashMap;
import java.util.List;

public interface SupplyForCarrierActivityContract {
    interface Model {

    }

    interface View extends BaseView {
        void setCount(HashMap<String, Integer> map);

        void setFocusLineList(List<FocusLineListBean> data);

        void setCarrierData(List<CarrierBidderBean> data);

    }

    interface Presenter {
        void getFocusLineList();

        void getCarrierList();

        /**
         * Takes an index alongside the SearchData filter, unlike the one-argument getCount in
         * SupplyFragmentForDriverContract.
         */
        void getCount(int mIndex,SearchData searchData);

    }
}
