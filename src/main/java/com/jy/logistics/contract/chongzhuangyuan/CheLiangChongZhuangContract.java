/*
 * Defines the callbacks a screen implements to receive CheLiangChongZhuang results: the main bean,
 * the material check, organization, WuLiao and partition lists, uploads, refusal reasons, and the
 * HuaYan, JianCha and QianZiQueRen item lists. Model and Presenter declare no methods, so only the
 * View side is fixed by this contract.
 */
package com.jy.logistics.contract.chongzhuangyuan;

import com.jy.logistics.bean.OversidePortAreaBean;
import com.jy.logistics.bean.RelateOrganizeBean;
import com.jy.logistics.bean.chongzhuangyuan.CheckMaterialBean;
import com.jy.logistics.bean.chongzhuangyuan.HuaYanXiangListBean;
import com.jy.logistics.bean.chongzhuangyuan.JianChaXiangListBean;
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoOrChongZhuangMainBean;
import com.jy.logistics.bean.chongzhuangyuan.RefuseReasonListBean;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;

import java.util.List;

public interface CheLiangChongZhuangContract {
    interface View {
        void setList(JiaoHaoOrChongZhuangMainBean bean);

        void setCheckMaterial(CheckMaterialBean bean);

        void setZuZhiListSuccess(RelateOrganizeBean relateOrganizeBean);

        void setWuLiaoListSuccess(List<WuLiaoBean> bean);

        /**
         * The url arrives with an int position, so one callback can report uploads for several
         * slots told apart by that index.
         */
        void setUploadSuccess(String url,int position);

        void setUpdateMaterialSuccess();

        void setUpdateEquipmentSuccess(String u);

        void setFenQuList(OversidePortAreaBean bean);

        void setRefuseReasonSuccess(List<RefuseReasonListBean> bean);

        void refuseFillSuccess();

        void toCheckHuaYanSuccess(List<HuaYanXiangListBean> list);

        void toCheckJianChaSuccess(List<JianChaXiangListBean> list);

        void toCheckQianZiQueRenSuccess(List<HuaYanXiangListBean> list);

        void setStartLoadingSuccess();

        void saveQianFengSuccess();
    }

    interface Model {
    }

    /**
     * Empty, so code that calls the presenter depends on the concrete class rather than on this
     * interface.
     */
    interface Presenter {
    }
}
