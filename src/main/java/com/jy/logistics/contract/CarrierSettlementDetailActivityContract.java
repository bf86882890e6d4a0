/*
 * Groups the Model, View and Presenter roles for one screen. Model and Presenter declare nothing,
 * while View adds two callbacks to the members it inherits from BaseView.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.SettlementBean;
import com.jy.logistics.widget.dialog.SureCancelDialog;

import java.util.List;

public interface CarrierSettlementDetailActivityContract {

    interface Model {

    }

    interface View  extends BaseView {
        /**
         * Receives the SureCancelDialog instance as a parameter, so an implementation works on the
         * dialog it is handed rather than one it must look up.
         */
        void removeSuccess(SureCancelDialog applyLeaveDialog);

        /**
         * Elements are the nested SettlementBean.ListBean type, not whole SettlementBean objects.
         */
        void setData(List<SettlementBean.ListBean> list);
    }

    interface Presenter {

    }

}
