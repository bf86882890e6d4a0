/*
 * Model, View and Presenter declare nothing; View relies wholly on BaseView.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;

public interface RunTrackActivityContract {
    interface Model {

    }

    interface View extends BaseView {

    }

    interface Presenter {

    }
}
