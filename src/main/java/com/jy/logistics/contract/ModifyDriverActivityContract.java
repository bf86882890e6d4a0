package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.AreaCodeBean;
import com.jy.logistics.bean.DriverInfoBean;
import com.jy.logistics.bean.YaYunYuanDetailModel;

public interface ModifyDriverActivityContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setInfo(DriverInfoBean list);
        /**
         * Same URL-plus-int upload callback as in ModifyCarActivityContract.
         */
        void setUploadSuccess(String imgUrl, int i);
        /**
         * Unlike the car contract, submit success carries a String.
         */
        void setSubmitSuccess(String text);
        void setAreaCode(AreaCodeBean list);
        void getYaYunYuanDetailSuccess(YaYunYuanDetailModel item);
        void setSubmitFailed();
    }

    interface Presenter {

    }

}
