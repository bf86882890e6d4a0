/*
 * Only View declares a method, setDetail, which hands a SettlementDetailBean to the implementing
 * view.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.SettlementDetailBean;

public interface RunBillDetailActivityContract {
    interface Model {

    }

    interface View extends BaseView {
        void setDetail(SettlementDetailBean bean);
    }

    interface Presenter {

    }
}
