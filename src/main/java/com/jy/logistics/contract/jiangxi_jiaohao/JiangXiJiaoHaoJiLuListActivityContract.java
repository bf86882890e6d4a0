package com.jy.logistics.contract.jiangxi_jiaohao;

import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiJiaoHaoJiLuListBean;

import java.util.List;

/**
 * View gets the whole list bean in one call, Presenter requests it, and Model is empty.
 */
public interface JiangXiJiaoHaoJiLuListActivityContract {
    interface View {

        void setList(JiangXiJiaoHaoJiLuListBean bean);
    }

    interface Model {

    }

    interface Presenter {
        void getList(int currentPage, String baseOrganize, String virtualPartition, String licensePlateNo, List<String> callTimeRange);

    }
}
