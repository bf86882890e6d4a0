/*
 * All three nested interfaces are empty; View only inherits from BaseView.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;

public interface CarDetailActivityContract {
    interface View extends BaseView {
    }

    interface Presenter {

    }

    interface Model {
    }
}
