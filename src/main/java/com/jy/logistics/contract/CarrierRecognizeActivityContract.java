/*
 * Has the same View callbacks as CarrierRecognizeActivity2Contract plus setChengYunChanPinList,
 * which takes a list of WuLiaoBean. Presenter and Model declare nothing.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CarrierModifyBean;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;

import java.util.List;

public interface CarrierRecognizeActivityContract {
    interface View extends BaseView {
        void setInfo(CarrierModifyBean bean);

        /**
         * The int type comes back with each uploaded URL, so that the View can tell the uploads
         * apart.
         */
        void setUploadSuccess(String url, int type);

        void setUpdateSuccess();

        void setUploadFail();

        void setCheckFail(String msg);

        void setChengYunChanPinList(List<WuLiaoBean> result);
    }

    interface Presenter {

    }

    interface Model {

    }
}
