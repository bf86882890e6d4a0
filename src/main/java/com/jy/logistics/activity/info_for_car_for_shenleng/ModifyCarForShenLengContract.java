package com.jy.logistics.activity.info_for_car_for_shenleng;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CarEmissionBean;
import com.jy.logistics.bean.CarTypeBean;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;

import java.util.HashMap;
import java.util.List;

/**
 * Contract of ModifyCarForShenLengActivity and its car-type fragments. Java, because the Kotlin
 * implementers declare the list parameters with differing nullability and mutability.
 */
public interface ModifyCarForShenLengContract {

    interface View extends BaseView {
        void setCarEmission(List<CarEmissionBean> list);

        void setTransportableMedia(List<WuLiaoBean> list);

        void setCarType(List<CarTypeBean> list);

        /**
         * The uploaded picture's URL, with the request code uploadPic was given.
         */
        void setUploadSuccess(String url, int requestCode);

        void setSubmitSuccess();

        void setSubmitFailed();
    }

    interface Presenter {
        void submit(HashMap<String, Object> map);

        void carrierSubmit(HashMap<String, Object> map);

        void modify(HashMap<String, Object> map);

        void carrierModify(HashMap<String, Object> map);

        void getCarType();

        void getEmission();

        void getTransportableMedia();

        void uploadPic(String path, int requestCode);
    }
}
