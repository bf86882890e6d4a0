/*
 * View adds one no-argument callback, setAddSuccess, to BaseView; Model and Presenter are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;

public interface SettlementListActivityContract {
    interface Model {

    }

    interface View extends BaseView {
        void setAddSuccess();
    }

    interface Presenter {

    }
}
