/*
 * Declares one View callback beyond BaseView taking ParkListBean.ListBean entries; Model and
 * Presenter are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.ParkListBean;

import java.util.List;

public interface ParkNaviActivityContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setData(List<ParkListBean.ListBean> list);
    }

    interface Presenter {

    }

}
