/*
 * Groups the Model, View and Presenter roles, and only View declares members. On top of BaseView,
 * it takes a String, a whole SettlementBean, a list of department entries and a dialog.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.DepartmentBean;
import com.jy.logistics.bean.SettlementBean;
import com.jy.logistics.widget.dialog.SureCancelDialog;

import java.util.List;

public interface CarrierSettlementFragmentContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setAdjust(String adjust);

        /**
         * Takes the whole SettlementBean, unlike the detail contract's setData, which takes only
         * its ListBean entries.
         */
        void setList(SettlementBean list);

        void setDepart(List<DepartmentBean.ListBean> list);

        /**
         * Same signature as removeSuccess in CarrierSettlementDetailActivityContract.View, though
         * the two interfaces are unrelated types.
         */
        void removeSuccess(SureCancelDialog applyLeaveDialog);

    }

    interface Presenter {

    }

}
