/*
 * Only View declares a method, which receives a PointDetailBean; Presenter and Model are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.PointDetailBean;

public interface CarrierPointDetailActivityContract {
    interface View extends BaseView {
        void setPoint(PointDetailBean bean);
    }

    interface Presenter {

    }

    interface Model {

    }
}
