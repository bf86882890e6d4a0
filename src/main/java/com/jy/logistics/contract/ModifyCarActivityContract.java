/*
 * Declares a Presenter with eleven requests and a View with nine callbacks beyond BaseView; Model
 * is empty. Writes go through four HashMap<String, Object> methods, two with a carrier prefix.
 * Presenter also has parameterless getters for length, car type, emission and transportable media,
 * and View has a List setter for each of those four.
 */
package com.jy.logistics.contract;

import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarInfoBean;
import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CarEmissionBean;
import com.jy.logistics.bean.CarLengthBean;
import com.jy.logistics.bean.CarTypeBean;
import com.jy.logistics.bean.DriverInfoBean;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;

import java.util.HashMap;
import java.util.List;

public interface ModifyCarActivityContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setInfo(DriverInfoBean list);
        /**
         * ShenLengCarInfoBean is imported from an activity package, not from the bean package that
         * supplies the other types.
         */
        void setCheLiangDetail(ShenLengCarInfoBean detailBean);
        void setUploadSuccess(String imgUrl, int i);
        void setSubmitSuccess();
        void setSubmitFailed();
        void setCarLength(List<CarLengthBean> list);
        void setCarEmission(List<CarEmissionBean> list);
        void setCarType(List<CarTypeBean> list);
        void setTransportableMedia(List<WuLiaoBean> list);
    }

    interface Presenter {
        /**
         * The map is typed String to Object, so the compiler checks neither the keys nor the value
         * types.
         */
        void submit(HashMap<String, Object> map);

        void carrierSubmit(HashMap<String, Object> map);

        void modify(HashMap<String, Object> map);

        void carrierModify(HashMap<String, Object> map);

        void getInfo();

        void getCheLiangDetail(String id);

        void getLength();

        void getCarType();

        void getEmission();

        /**
         * Takes the file path as a String and an int code; the View's setUploadSuccess likewise
         * takes a String and an int.
         */
        void uploadPic(String path, int cameraRequestCode);

        void getTransportableMedia();

    }

}
