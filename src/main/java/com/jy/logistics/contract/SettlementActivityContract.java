/*
 * Model, View and Presenter declare nothing; View adds no methods to BaseView.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;

public interface SettlementActivityContract {
    interface Model {

    }

    interface View extends BaseView {

    }

    interface Presenter {

    }
}
