package com.jy.logistics.contract.jiangxi_jiaohao;

import com.jy.logistics.bean.jiangxi_jiaohao.ZhuangXieDetailBean;

public interface ZhuangXieDetailActivityContract {
    interface View {
        void setDetailSuccess(ZhuangXieDetailBean bean);
        /**
         * This carries no data, and Model and Presenter declare nothing either.
         */
        void setDelSuccess();
    }

    interface Model {
    }

    interface Presenter {
    }
}
