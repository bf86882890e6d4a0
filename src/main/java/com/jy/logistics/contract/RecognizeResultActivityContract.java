/*
 * Model, View and Presenter declare no methods of their own; View inherits everything from
 * BaseView.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;

public interface RecognizeResultActivityContract {
    interface Model {

    }

    interface View extends BaseView {

    }

    interface Presenter {

    }
}
