/*
 * Declares view callbacks that deliver a door record, a list of type options and a settlement
 * detail, plus a bare success signal. Model and Presenter declare nothing.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.SaferDoorBean;
import com.jy.logistics.bean.SaferTypeBean;
import com.jy.logistics.bean.SettlementDetailBean;

import java.util.List;

public interface HomeFragmentForSaferContract {
    interface View extends BaseView {
        void setDoor(SaferDoorBean saferDoorBean);

        void setType(List<SaferTypeBean> list);

        void setSuccess();

        void setDetail(SettlementDetailBean settlementDetailBean);
    }

    interface Model {}

    interface Presenter {}
}
