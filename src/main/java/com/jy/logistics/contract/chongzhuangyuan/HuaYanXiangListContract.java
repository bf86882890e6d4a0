/*
 * Declares two view callbacks, one for a loaded HuaYanXiangListBean list and one for a finished
 * save; Model and Presenter are empty.
 */
package com.jy.logistics.contract.chongzhuangyuan;

import com.jy.logistics.bean.chongzhuangyuan.HuaYanXiangListBean;

import java.util.List;

public interface HuaYanXiangListContract {
    interface View {
        void toCheckHuaYanSuccess(List<HuaYanXiangListBean> list);
        void saveSuccess();
    }

    interface Model {
    }

    interface Presenter {
    }
}
