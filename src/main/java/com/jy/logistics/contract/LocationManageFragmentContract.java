/*
 * Declares two View callbacks beyond BaseView. One takes ParkListBean.ListBean entries, and the
 * other takes an int mark with latitude and longitude.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.ParkListBean;

import java.util.List;

public interface LocationManageFragmentContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setData(List<ParkListBean.ListBean> list);
        /**
         * Coordinates arrive as Strings, not numeric types.
         */
        void setSuccess(int mark, String latitude, String longitude);
    }

    interface Presenter {

    }

}
