/*
 * Drives a PaiDui list: the presenter pages the queue and sends appoint, cancel and loading-dock
 * requests, and the view gets the page bean, ports and a bare success call for each request.
 */
package com.jy.logistics.contract.jiangxi_jiaohao;

import com.jy.logistics.bean.OversidePortBean;
import com.jy.logistics.bean.jiangxi_jiaohao.PaiDuiListBean;

import java.util.HashMap;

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
        /**
         * lineUpType is an int chosen by the caller; currentPage and keyword select the page and
         * filter within the partition and organization.
         */
        void getList(int lineUpType, String virtualPartition, int currentPage, String baseOrganize, String keyword);

        void getZhuangXieKouList(String storeZone);

        void appAppointCall(HashMap<String, Object> map);

        void appCancleAppointCall(HashMap<String, Object> map);

        /**
         * Takes a map like the appoint calls; the view is told through
         * setZhiDingZhuangXieKouSuccess, which carries no data.
         */
        void designatedLoadingDock(HashMap<String, Object> map);

    }
}
