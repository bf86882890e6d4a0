/*
 * Presenter declares getOrganize and a getCount that takes only SearchData; View gets counts as a
 * String-to-Integer HashMap.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.SearchData;

import java.util.HashMap;

public interface SupplyFragmentForDriverContract {
    interface Model {

    }

    interface View extends BaseView {
        void setCount(HashMap<String, Integer> map);
    }

    interface Presenter {
        void getOrganize();

        void getCount(SearchData searchData);

    }
}
