/*
 * Only View declares a method, setData, which passes a SettlementDetailBean to the implementing
 * view.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.SettlementDetailBean;

public interface SettlementDetailActivityContract {
    interface Model {

    }

    interface View extends BaseView {
        void setData(SettlementDetailBean bean);
    }

    interface Presenter {

    }
}
