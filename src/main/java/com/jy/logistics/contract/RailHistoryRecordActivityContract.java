/*
 * Groups the Model, View and Presenter interfaces; only View declares methods, three setters that
 * take a record bean, a door bean and a WuLiaoBean list.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.RailHistoryRecordBean;
import com.jy.logistics.bean.SaferDoorBean;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;

import java.util.List;

public interface RailHistoryRecordActivityContract {
    interface Model {

    }

    interface View extends BaseView {
        void setData(RailHistoryRecordBean bean);

        void setDoorData(SaferDoorBean saferDoorBean);

        void setType(List<WuLiaoBean> bean);
    }

    interface Presenter {

    }
}
