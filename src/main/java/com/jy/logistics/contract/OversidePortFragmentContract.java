/*
 * Declares nine View callbacks beyond BaseView, with Model and Presenter empty. Four take bean
 * types from the bean package, and the rest take an Integer, a String, an int or nothing.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.OversidePortAreaBean;
import com.jy.logistics.bean.OversidePortBean;
import com.jy.logistics.bean.OversidePortCarBean;
import com.jy.logistics.bean.OversidePortWaitBean;

public interface OversidePortFragmentContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setArea(OversidePortAreaBean body);
        void setOversidePort(OversidePortBean body);
        void getPortSuccess();
        /**
         * Takes a boxed Integer, so unlike the int in setOpenCloseSuccess it can receive null.
         */
        void setHaveCar(Integer body);
        void setCarList(OversidePortCarBean bean);
        void setControlSuccess();
        void setControlSuccessForEnd(String bean);
        void setOpenCloseSuccess(int mark);
        void setAllCar(OversidePortWaitBean body);
    }

    interface Presenter {

    }

}
