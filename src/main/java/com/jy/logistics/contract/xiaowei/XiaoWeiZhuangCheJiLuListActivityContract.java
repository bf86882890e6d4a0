/*
 * Declares one view callback that receives a whole XiaoWeiZhuangCheJiLuListBean, not a list. Model
 * and Presenter are empty.
 */
package com.jy.logistics.contract.xiaowei;

import com.jy.logistics.bean.XiaoWeiZhuangCheJiLuListBean;

public interface XiaoWeiZhuangCheJiLuListActivityContract {

    interface Model {

    }

    interface View {
        void setList(XiaoWeiZhuangCheJiLuListBean list);
    }

    interface Presenter {

    }
}
