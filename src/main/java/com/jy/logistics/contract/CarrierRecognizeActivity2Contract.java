/*
 * View receives a CarrierModifyBean and the upload, update and check outcomes; each upload result
 * pairs a URL with an int type.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CarrierModifyBean;

public interface CarrierRecognizeActivity2Contract {
    interface View extends BaseView {
        void setInfo(CarrierModifyBean bean);

        void setUploadSuccess(String url, int type);

        void setUpdateSuccess();

        void setUploadFail();

        void setCheckFail(String msg);
    }

    interface Presenter {

    }

    interface Model {

    }
}
