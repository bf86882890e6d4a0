/*
 * All three nested interfaces are empty; View only inherits from BaseView.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;

public interface ModifyMobileSuccessActivityContract {
    interface View extends BaseView {

    }

    interface Model {}

    interface Presenter {
    }
}
