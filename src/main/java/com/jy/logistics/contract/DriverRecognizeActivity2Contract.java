/*
 * Groups three empty View, Model and Presenter interfaces; View only inherits BaseView.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;

public interface DriverRecognizeActivity2Contract {
    interface View extends BaseView {}

    interface Model {}

    interface Presenter {}
}
