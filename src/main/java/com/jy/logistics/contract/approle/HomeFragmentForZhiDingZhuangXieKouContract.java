package com.jy.logistics.contract.approle;

import com.jy.logistics.bean.OversidePortAreaBean;
import com.jy.logistics.bean.OversidePortBean;
import com.jy.logistics.bean.RelateOrganizeBean;
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoOrChongZhuangMainBean;
import com.jy.logistics.widget.dialog.chongzhuanyuan.JiaoHaoDialog;

import java.util.ArrayList;
import java.util.HashMap;

public interface HomeFragmentForZhiDingZhuangXieKouContract {
    interface Model {

    }

    interface View {

        void setFenQuList(OversidePortAreaBean bean);

        void setZhuangXieKouList(OversidePortBean bean);

        void setZuZhiListSuccess(RelateOrganizeBean bean);

        void setZhiDingZhuangXieKouSuccess(JiaoHaoDialog dialog);

        void setList(JiaoHaoOrChongZhuangMainBean bean);
    }

    interface Presenter {
        /**
         * Takes a page number, a key string, pkPartition, a list of store zones and the int
         * yesOrNo_.
         */
        void getJiaoHaoList(int currentPage, String key, String pkPartition, ArrayList<String> storeZoneList, int yesOrNo_);

        void getZuZhiList();

        void getFenQuList(ArrayList<String> strArr);

        void getZhuangXieKouList(String storeCode);

        /**
         * Both this request and setZhiDingZhuangXieKouSuccess carry a JiaoHaoDialog.
         */
        void toDoZhiDingZhuangXieKou(HashMap<String, Object> map, JiaoHaoDialog dialog);

    }
}
