/*
 * Its View does not extend BaseView. Presenter covers picture upload, driver and detail lookups,
 * and add or update calls that take parameter maps; View has a success or failure callback for
 * each.
 */
package com.jy.logistics.contract;

import com.jy.logistics.bean.DriverInfoBean;
import com.jy.logistics.bean.YaYunYuanDetailModel;

import java.util.HashMap;

public interface YaYunYuanActivityContract {
    interface Model {

    }

    interface View {

        void setSubmitSuccess(String type);

        void setUploadSuccess(String url, int position);

        void getYaYunYuanDetailSuccess(YaYunYuanDetailModel model);

        void setSubmitFailed();

        void getDriverDetailSuccess(DriverInfoBean bean);
    }

    interface Presenter {
        void uploadPic(String path, int cameraRequestCode);

        void getDriverDetail();

        void getYaYunYuanDetail(String superId);

        /**
         * addYaYunYuan and updateYaYunYuan take the same HashMap<String, Object> parameter shape.
         */
        void addYaYunYuan(HashMap<String, Object> parmas);

        void updateYaYunYuan(HashMap<String, Object> parmas);
    }
}
