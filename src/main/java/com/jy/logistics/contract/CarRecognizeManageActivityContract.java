/*
 * View receives a chosen plate with its CarManageListBean and an int type, a whole car list, and a
 * refresh signal; Presenter and Model are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CarManageListBean;

public interface CarRecognizeManageActivityContract {
    interface View extends BaseView {
        void setChooseCar(String licensePlateNo, CarManageListBean carInfo, int type);

        void setRefresh();

        void setCarList(CarManageListBean carManageListBean);
    }

    interface Presenter {

    }

    interface Model {

    }
}
