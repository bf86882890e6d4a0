/*
 * Declares a view that receives a PaiDuiListBean plus four argument-free callbacks for start, end,
 * cancel and delete. Model and Presenter are empty.
 */
package com.jy.logistics.contract.xiaowei;

import com.jy.logistics.bean.jiangxi_jiaohao.PaiDuiListBean;

public interface ZhuangCheListContract {

    interface Model {

    }

    interface View {
        void setList(PaiDuiListBean info);

        void endSuccess();

        void cancelSuccess();

        void delSuccess();

        void startSuccess();
    }

    interface Presenter {

    }
}
