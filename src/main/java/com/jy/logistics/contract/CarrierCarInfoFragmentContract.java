package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CarrierCarInfoBean;

public interface CarrierCarInfoFragmentContract {
    interface View extends BaseView {
        /**
         * Same shape as setChooseCar in CarRecognizeManageActivityContract, but with
         * CarrierCarInfoBean in place of CarManageListBean.
         */
        void setChooseCar(String licensePlateNo, CarrierCarInfoBean carInfo, int type);

        void setUnbind();

        void setInfo(CarrierCarInfoBean infoBean);

        void setRefresh();
    }

    interface Presenter {

    }

    interface Model {

    }
}
