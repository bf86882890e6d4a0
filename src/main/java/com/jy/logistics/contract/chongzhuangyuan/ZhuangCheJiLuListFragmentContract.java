/*
 * Reuses JiaoHaoJiLuListBean and the partition callback for a ZhuangCheJiLu list shown in a
 * fragment; Model is empty.
 */
package com.jy.logistics.contract.chongzhuangyuan;

import com.jy.logistics.bean.OversidePortAreaBean;
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoJiLuListBean;

import java.util.List;

public interface ZhuangCheJiLuListFragmentContract {
    interface View {
        void setList(JiaoHaoJiLuListBean bean);
        void setFenQuList(OversidePortAreaBean bean);
    }

    interface Model {
    }

    interface Presenter {
        /**
         * Takes a position ahead of the same filters as the JiaoHaoJiLu query, yet setList returns
         * no position, so the view must track which page asked.
         */
        void getZhuangCheJiLuList(int position, int currentPage, String pkPartition, List<String> callTimeRange, String licensePlateNo, String businessType);
    }
}
