package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.ListBean;

import java.util.List;

/**
 * Declares one view callback that delivers a list of ListBean entries; Model and Presenter are
 * empty marker interfaces.
 */
public interface CarrierStarActivityContract {

    interface View extends BaseView {
       void setStar(List<ListBean> starBeans);
    }

    interface Model {

    }

    interface Presenter {


    }


}
