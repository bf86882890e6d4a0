/*
 * Declares a single view callback taking a DriverInfoBean; Model and Presenter add no methods.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.DriverInfoBean;

public interface DriverRecognizeActivityContract {
    interface View extends BaseView {
        void setInfo(DriverInfoBean infoBean);
    }

    interface Model {}

    interface Presenter {}
}
