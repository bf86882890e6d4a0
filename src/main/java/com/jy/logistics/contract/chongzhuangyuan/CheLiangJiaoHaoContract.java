/*
 * Lists the callbacks a CheLiangJiaoHao screen receives: the main bean, loading ports,
 * organizations, partitions, and the outcome of JiaoHao and QuXiaoJiaoHao requests. Model and
 * Presenter are empty.
 */
package com.jy.logistics.contract.chongzhuangyuan;

import com.jy.logistics.bean.OversidePortAreaBean;
import com.jy.logistics.bean.OversidePortBean;
import com.jy.logistics.bean.RelateOrganizeBean;
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoOrChongZhuangMainBean;
import com.jy.logistics.widget.dialog.chongzhuanyuan.JiaoHaoDialog;

public interface CheLiangJiaoHaoContract {
    interface View {
        void setList(JiaoHaoOrChongZhuangMainBean bean);
        void setZhuangXieKouList(OversidePortBean bean);
        /**
         * Hands the JiaoHaoDialog back on success, so the view gets the same dialog instance that
         * belongs to the finished request.
         */
        void setJiaoHaoSuccess(JiaoHaoDialog jiaoHaoDialog);
        void setQuXiaoJiaoHaoSuccess();
        void setZuZhiListSuccess(RelateOrganizeBean relateOrganizeBean);
        void setFenQuList(OversidePortAreaBean bean);
    }

    interface Model {
    }

    interface Presenter {
    }
}
