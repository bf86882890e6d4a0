/*
 * Declares four View callbacks beyond BaseView, with Model and Presenter empty. upload takes a
 * Location from the com.alct.mdp.model package along with a String and an int.
 */
package com.jy.logistics.contract;

import com.alct.mdp.model.Location;
import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.DriverInfoBean;
import com.jy.logistics.bean.NoticeBean;
import com.jy.logistics.bean.UpdateBean;

public interface MainActivityContract {

    interface Model {

    }

    interface View extends BaseView {
        void upload(String text, Location location, int i);

        void setInfo(DriverInfoBean driverInfoBean);

        /**
         * The parameter is an UpdateBean despite being named driverInfoBean.
         */
        void setUpdate(UpdateBean driverInfoBean);

        void setNoticeData(NoticeBean item);
    }

    interface Presenter {

    }

}
