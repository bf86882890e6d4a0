package com.jy.logistics.contract.weihua_menwei;

import com.jy.logistics.bean.weihua_menwei.WeiHuaMenWeiJinChangLiShiJiLuListBean;

/**
 * Only View declares a method; Model and Presenter are empty.
 */
public interface JinChangLiShiJiLuContract {

    interface Model {

    }

    interface View {
        /**
         * Gets the whole list bean rather than a bare list.
         */
        void setListSuccess(WeiHuaMenWeiJinChangLiShiJiLuListBean bean);
    }

    interface Presenter {

    }
}
