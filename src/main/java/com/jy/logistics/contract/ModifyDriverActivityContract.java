/*
 * Declares a Presenter with ten requests and a View with six callbacks beyond BaseView; Model is
 * empty. Six write methods take HashMap<String, Object>, split into submit, modify and YaYunYuan
 * variants. The rest are lookups for area code, driver info and YaYunYuan detail, plus a picture
 * upload.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.AreaCodeBean;
import com.jy.logistics.bean.DriverInfoBean;
import com.jy.logistics.bean.YaYunYuanDetailModel;

import java.util.HashMap;

public interface ModifyDriverActivityContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setInfo(DriverInfoBean list);
        void setUploadSuccess(String imgUrl, int i);
        /**
         * Unlike ModifyCarActivityContract.View, the success callback here takes a String.
         */
        void setSubmitSuccess(String text);
        void setAreaCode(AreaCodeBean list);
        void getYaYunYuanDetailSuccess(YaYunYuanDetailModel item);
        void setSubmitFailed();
    }

    interface Presenter {
        /**
         * Like the other five write methods, it takes an untyped String-to-Object map, so missing
         * or misspelled keys still compile.
         */
        void submit(HashMap<String, Object> map);

        void carrierSubmit(HashMap<String, Object> map);

        void addYaYunYuan(HashMap<String, Object> map);

        void modify(HashMap<String, Object> map);

        void carrierModify(HashMap<String, Object> map);

        void updateYaYunYuan(HashMap<String, Object> map);

        void getAreaCode();

        void getInfo(String driverId);

        void uploadPic(String path, int cameraRequestCode);

        void getYaYunYuanDetail(String SupercargoId);

    }

}
