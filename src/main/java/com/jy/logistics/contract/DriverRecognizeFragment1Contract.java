/*
 * Groups empty Model, View and Presenter interfaces; View adds nothing beyond BaseView.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;

public interface DriverRecognizeFragment1Contract {

    interface Model {

    }

    interface View extends BaseView {

    }

    interface Presenter {

    }

}
