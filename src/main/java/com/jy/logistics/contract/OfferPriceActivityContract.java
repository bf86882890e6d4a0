/*
 * Declares four View callbacks beyond BaseView, two carrying a DriverInfoBean and a
 * CarManageListBean and two parameterless; Model and Presenter are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CarManageListBean;
import com.jy.logistics.bean.DriverInfoBean;

public interface OfferPriceActivityContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setInfo(DriverInfoBean list);
        void setCarList(CarManageListBean bean);
        void setSuccess();
        void setFail();
    }

    interface Presenter {

    }

}
