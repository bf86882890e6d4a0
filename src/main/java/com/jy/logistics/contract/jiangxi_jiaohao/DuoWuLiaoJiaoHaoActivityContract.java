/*
 * Serves a DuoWuLiao JiaoHao screen: the presenter loads JiangXiYunDanXiangQingBean items and
 * loading ports, and sends appoint and cancel requests as maps; the view receives each result.
 * Model is empty.
 */
package com.jy.logistics.contract.jiangxi_jiaohao;

import com.jy.logistics.bean.OversidePortBean;
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiYunDanXiangQingBean;

import java.util.HashMap;
import java.util.List;

public interface DuoWuLiaoJiaoHaoActivityContract {
    interface View {

        void setList(List<JiangXiYunDanXiangQingBean> list);

        void setZhuangXieKouList(OversidePortBean bean);

        void setQuXiaoJiaoHaoSuccess();

        void setJiaoHaoSuccess();
    }

    interface Model {

    }

    interface Presenter {
        /**
         * Takes four strings; the result arrives as a list through setList rather than as one
         * bean.
         */
        void getList(String logisticsDelivbillH, String baseOrganize, String virtualPartition, String type);

        void getZhuangXieKouList(String storeZone);

        /**
         * The map's keys are untyped, so caller and presenter must agree on them; success is
         * reported through setJiaoHaoSuccess with no payload.
         */
        void appAppointCall(HashMap<String, Object> map);

        void appCancleAppointCall(HashMap<String, Object> map);

    }
}
