package com.jy.logistics.contract.jiangxi_jiaohao;

import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiJiaoHaoRedPointBean;

import java.util.List;

public interface PaiDuiMainContract {
    interface View {
        /**
         * The data arrives as a list of beans; Presenter requests it, and Model is empty.
         */
        void setRedPointSuccess(List<JiangXiJiaoHaoRedPointBean> bean);
    }

    interface Model {
    }

    interface Presenter {
        void getRedPoint(String baseOrganize, String virtualPartition);
    }
}
