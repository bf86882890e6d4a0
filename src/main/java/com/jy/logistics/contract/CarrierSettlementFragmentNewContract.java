/*
 * Declares the callbacks a view receives: a settlement page, a list of department choices, an
 * adjusted price string, and a removal result. Model and Presenter declare nothing.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.DepartmentBean;
import com.jy.logistics.bean.SettlementBean;
import com.jy.logistics.widget.dialog.SureCancelDialog;

import java.util.List;

public interface CarrierSettlementFragmentNewContract {
    interface View extends BaseView {

        void setList(SettlementBean settlementBean);
        void setDepart(List<DepartmentBean.ListBean> list);



        void setAdjust(String priceStr);


        /**
         * Receives the confirmation dialog along with the removal result.
         */
        void removeSuccess(SureCancelDialog sureCancelDialog);

    }

    interface Model {

    }

    interface Presenter {

    }
}
