/*
 * Delivers one PaiCheJiHuaYunDanXiangQingBean to the view; Model and Presenter are empty.
 */
package com.jy.logistics.contract.paiche_jihua;

import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaYunDanXiangQingBean;

public interface PaiCheJiHuaYunDanXiangQingContract {
    interface View {
        void setDetail(PaiCheJiHuaYunDanXiangQingBean bean);
    }

    interface Model {
    }

    interface Presenter {
    }
}
