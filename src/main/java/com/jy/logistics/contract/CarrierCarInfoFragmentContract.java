/*
 * Presenter declares list, lookup, bind and unbind requests keyed by String ids. View receives the
 * loaded CarrierCarInfoBean, a chosen plate with its type, and unbind and refresh signals.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CarrierCarInfoBean;

public interface CarrierCarInfoFragmentContract {
    interface View extends BaseView {
        void setChooseCar(String licensePlateNo, CarrierCarInfoBean carInfo, int type);

        void setUnbind();

        void setInfo(CarrierCarInfoBean infoBean);

        void setRefresh();
    }

    interface Presenter {
        void unbind(String carId);

        void getList(int i, int i1, String et_search);

        void getqianyin(String id);

        void getgua(String id);

        /**
         * bindCar and unbindCar each take a pair of ids, carid and checkcarid.
         */
        void bindCar(String carid, String checkcarid);

        void unbindCar(String carid, String checkcarid);

    }

    interface Model {

    }
}
