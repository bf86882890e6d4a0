/*
 * Pairs typed view callbacks with presenter requests whose inputs are loose: two take a HashMap of
 * named values and one takes a list of PostJianChaXiangBean bound to an id.
 */
package com.jy.logistics.contract.chongzhuangyuan;

import com.jy.logistics.bean.chongzhuangyuan.HuaYanXiangListBean;
import com.jy.logistics.bean.chongzhuangyuan.JianChaXiangListBean;
import com.jy.logistics.bean.chongzhuangyuan.PostJianChaXiangBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface JianChaXiangListContract {
    interface View {
        /**
         * Accepts HuaYan items even though none of the three presenter methods here carries HuaYan
         * in its name.
         */
        void toCheckHuaYanSuccess(List<HuaYanXiangListBean> list);
        void saveSuccess();
        void toCheckJianChaSuccess(List<JianChaXiangListBean> list);
        void refuseFillSuccess();
    }

    interface Model {
    }

    interface Presenter {
        /**
         * The map keys are not typed, so callers and the presenter must agree on them;
         * reserveInspection is passed as a separate string next to the map.
         */
        void toCheckJianCha(HashMap<String, Object> map, String reserveInspection);

        void saveJianCha(String id, ArrayList<PostJianChaXiangBean> list);

        void refuseFill(HashMap<String, Object> map);
    }
}
