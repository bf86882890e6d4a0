/*
 * Both Presenter methods take a baseOrganize string. View receives a JiangXiJiaoHaoHomeListBean
 * through setListSuccess and a list of JiangXiJiaoHaoRedPointBean through setRedPointSuccess.
 */
package com.jy.logistics.contract.approle;

import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiJiaoHaoHomeListBean;
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiJiaoHaoRedPointBean;

import java.util.List;

public interface JiangXiJiaoHaoFragmentContract {
    interface Model {

    }

    interface View {
        void setListSuccess(JiangXiJiaoHaoHomeListBean bean);

        void setRedPointSuccess(List<JiangXiJiaoHaoRedPointBean> bean);
    }

    interface Presenter {
        void getList(String baseOrganize);

        void getRedPoint(String baseOrganize);

    }
}
