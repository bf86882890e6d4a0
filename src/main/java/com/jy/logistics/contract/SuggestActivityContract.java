/*
 * Only View declares methods, four setters; Model and Presenter are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.MsgBean;
import com.jy.logistics.bean.TiHuoDiListBean;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;

import java.util.List;

public interface SuggestActivityContract {
    interface Model {

    }

    interface View extends BaseView {
        void setTiHuoDiList(TiHuoDiListBean bean);

        /**
         * Takes the same element type as setTiHuoChanPinList, so the two WuLiaoBean lists are told
         * apart only by which method receives them.
         */
        void setHotLineList(List<WuLiaoBean> data);

        void setTiHuoChanPinList(List<WuLiaoBean> data);

        void setBean(MsgBean bean);

    }

    interface Presenter {
    }
}
