/*
 * Supports a paged JiaoHao record list filtered by partition, time range, plate number and
 * business type, plus a partition lookup by organization that feeds setFenQuList.
 */
package com.jy.logistics.contract.chongzhuangyuan;

import com.jy.logistics.bean.OversidePortAreaBean;
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoJiLuListBean;

import java.util.List;

/**
 * View and Presenter have methods, and Model is an empty marker interface.
 */
public interface JiaoHaoJiLuListContract {
    interface View {
        void setList(JiaoHaoJiLuListBean bean);
        void setFenQuList(OversidePortAreaBean bean);
    }

    interface Model {
    }

    interface Presenter {
        /**
         * callTimeRange is a list of strings rather than two fields, so its size and format are
         * settled by whoever implements the presenter.
         */
        void getJiaoHaoJiLuList(int currentPage, String pkPartition, List<String> callTimeRange, String licensePlateNo, String businessType);

        void getFenQuList(String baseOrganize);
    }
}
