/*
 * Model, View and Presenter declare nothing; View adds nothing beyond BaseView.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;

public interface RegisterActivityContract {
    interface Model {

    }

    interface View extends BaseView {

    }

    interface Presenter {

    }
}
