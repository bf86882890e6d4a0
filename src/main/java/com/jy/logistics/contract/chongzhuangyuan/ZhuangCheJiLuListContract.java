package com.jy.logistics.contract.chongzhuangyuan;

import com.jy.logistics.bean.OversidePortAreaBean;

/**
 * View receives only an OversidePortAreaBean, Presenter requests it, and Model is empty.
 */
public interface ZhuangCheJiLuListContract {
    interface View {
        void setFenQuList(OversidePortAreaBean bean);
    }

    interface Model {
    }

    interface Presenter {
        void getFenQuList(String baseOrganize);
    }
}
