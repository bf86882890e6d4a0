/*
 * Loads a ZhuangXieDetailBean by shipping number and deletes an item described by a map, reporting
 * each outcome to the view.
 */
package com.jy.logistics.contract.jiangxi_jiaohao;

import com.jy.logistics.bean.jiangxi_jiaohao.ZhuangXieDetailBean;

import java.util.HashMap;

public interface ZhuangXieDetailActivityContract {
    interface View {
        void setDetailSuccess(ZhuangXieDetailBean bean);
        void setDelSuccess();
    }

    interface Model {
    }

    interface Presenter {
        void getDetail(String shippingNo);

        /**
         * Success comes back through setDelSuccess with no payload, so the view reloads or updates
         * on its own.
         */
        void delItem(HashMap<String, Object> map);
    }
}
