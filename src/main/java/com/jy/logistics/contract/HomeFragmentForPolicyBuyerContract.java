/*
 * Declares two View callbacks beyond BaseView, one taking a SettlementDetailBean and one with no
 * arguments; Model and Presenter are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.SettlementDetailBean;

public interface HomeFragmentForPolicyBuyerContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setDetail(SettlementDetailBean list);
        void setBackSuccess();
    }

    interface Presenter {

    }

}
