/*
 * Lists the callbacks for a LookPaiCheJiLu screen: a detail bean, a list of record beans and a
 * cancel result. Model and Presenter declare no methods.
 */
package com.jy.logistics.contract.paiche_jihua;

import com.jy.logistics.bean.paiche_jihua.LookPaiCheJiLuListBean;
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaYunDanXiangQingBean;
import com.jy.logistics.widget.dialog.SureCancelDialog;

import java.util.List;

public interface LookPaiCheJiLuListActivityContract {
    interface View {
        void setDetail(PaiCheJiHuaYunDanXiangQingBean bean);

        void setPaiCheJiLuList(List<LookPaiCheJiLuListBean> list);

        /**
         * Passes the SureCancelDialog back, so the view receives the dialog instance tied to the
         * finished cancel.
         */
        void setCancelSuccess(SureCancelDialog sureCancelDialog);
    }

    interface Model {
    }

    interface Presenter {
    }
}
