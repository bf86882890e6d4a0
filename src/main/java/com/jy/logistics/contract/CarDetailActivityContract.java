package com.jy.logistics.contract;

import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarInfoBean;
import com.jy.logistics.base.BaseView;

/**
 * View adds setDetail to what BaseView declares; Presenter holds getDetail.
 */
public interface CarDetailActivityContract {
    interface View extends BaseView {
        /**
         * Overridden only by the older activity.CarDetailActivity; the default keeps
         * info_for_car.CarDetailActivity free of it.
         */
        default void setDetail(ShenLengCarInfoBean detail) {
        }
    }

    interface Presenter {

    }

    interface Model {
    }
}
