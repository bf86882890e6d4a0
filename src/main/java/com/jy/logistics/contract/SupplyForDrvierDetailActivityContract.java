/*
 * The Presenter's getDetail takes an id, and the View's setRemarks receives a whole
 * GoodsSupplyDetailBean; Model is empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.GoodsSupplyDetailBean;

public interface SupplyForDrvierDetailActivityContract {
    interface Model {

    }

    interface View extends BaseView {

        void setRemarks(GoodsSupplyDetailBean bean);
    }

    interface Presenter {
        void getDetail(String id);

    }
}
