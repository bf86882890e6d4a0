/*
 * View takes a SettlementBean through setData and has a no-argument setAdjust callback; Model and
 * Presenter declare nothing.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.SettlementBean;

public interface SettlementFragmentContract {
    interface Model {

    }

    interface View extends BaseView {
        void setData(SettlementBean bean);

        void setAdjust();
    }

    interface Presenter {

    }
}
