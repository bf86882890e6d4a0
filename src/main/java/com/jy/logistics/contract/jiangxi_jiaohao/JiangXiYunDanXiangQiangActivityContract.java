/*
 * Fetches JiangXiYunDanXiangQingBean items for one delivery bill and organization and hands them
 * to the view as a list.
 */
package com.jy.logistics.contract.jiangxi_jiaohao;

import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiYunDanXiangQingBean;

import java.util.List;

public interface JiangXiYunDanXiangQiangActivityContract {
    interface View {

        void setList(List<JiangXiYunDanXiangQingBean> bean);
    }

    interface Model {

    }

    interface Presenter {
        /**
         * Both values are plain strings passed straight through to the request.
         */
        void getList(String logisticsDelivbillH, String baseOrganize);

    }
}
