/*
 * Pairs Presenter.getInfo, keyed by a driverId String, with View.setInfo taking one
 * DriverInfoBean; Model declares nothing.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.DriverInfoBean;

public interface DriverLookActivityContract {

    interface Model {

    }

    interface View  extends BaseView {
        /**
         * Receives a single bean, not a list.
         */
        void setInfo(DriverInfoBean item);
    }

    interface Presenter {
        void getInfo(String driverId);

    }

}
