/*
 * Covers a QianZiQueRen list: the presenter loads JianCha-type items from a map, saves
 * PostJianChaXiangBean entries against an id and uploads a picture from a local path, and the view
 * receives the matching results.
 */
package com.jy.logistics.contract.chongzhuangyuan;

import com.jy.logistics.bean.chongzhuangyuan.JianChaXiangListBean;
import com.jy.logistics.bean.chongzhuangyuan.PostJianChaXiangBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface QianZiQueRenListContract {
    interface View {
        void toCheckQianZiQueRenSuccess(List<JianChaXiangListBean> list);
        void saveSuccess();

        /**
         * Only a url comes back here, with no position, so one upload is reported per callback.
         */
        void setUploadSuccess(String url);
    }

    interface Model {
    }

    interface Presenter {
        void toCheckJianCha(HashMap<String, Object> map);

        void saveJianCha(String id, ArrayList<PostJianChaXiangBean> list);

        void uploadPic(String mCurrentPath);
    }
}
