/*
 * Declares view callbacks for port data, area data and a car list, plus success signals for
 * open/close, control and port actions. Model and Presenter are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.OversidePortAreaBean;
import com.jy.logistics.bean.OversidePortBean;
import com.jy.logistics.bean.OversidePortCarBean;

public interface OversidePortActivityContract {

    interface View extends BaseView {
        void setOversidePort(OversidePortBean oversidePortBean);

        /**
         * This is the only success callback that carries a value, an int status.
         */
        void setOpenCloseSuccess(int status);
        void setControlSuccess();
        void setArea(OversidePortAreaBean oversidePortAreaBean);
        void setCarList(OversidePortCarBean oversidePortCarBean);
        void getPortSuccess();

    }

    interface Model {

    }

    interface Presenter {

    }


}
