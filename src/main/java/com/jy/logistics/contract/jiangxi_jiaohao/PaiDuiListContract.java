package com.jy.logistics.contract.jiangxi_jiaohao;

import com.jy.logistics.bean.OversidePortBean;
import com.jy.logistics.bean.jiangxi_jiaohao.PaiDuiListBean;

/**
 * These three callbacks match DuoWuLiaoJiaoHaoActivityContract.View's signatures, so one class can
 * serve both contracts.
 */
public interface PaiDuiListContract {
    interface View {

        void setList(PaiDuiListBean bean);

        void setZhuangXieKouList(OversidePortBean bean);

        void setQuXiaoJiaoHaoSuccess();

        void setJiaoHaoSuccess();

        void setZhiDingZhuangXieKouSuccess();
    }

    interface Model {

    }

    interface Presenter {

    }
}
