/*
 * Declares four Presenter requests and six View callbacks beyond BaseView; Model is empty. Every
 * request takes String arguments, and three of the callbacks carry a message String.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.GetPicCodeBean;

public interface ModifyMobileActivityContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setSuccess();
        void setDriverSuccess();
        void setYaYunYuanSuccess();
        void setGetPicCodeSuccess(GetPicCodeBean item, String msg);
        void setCheckPicCodeSuccess(String msg);
        void setCheckPicCodeFailed(String msg);
    }

    interface Presenter {
        void checkPhone(String phone);

        void checkYaYunYuanPhone(String phone);

        void getPicCode(String TYPE);

        /**
         * Takes phone, code, uuid and TYPE as four plain Strings in that order, so swapped
         * arguments still compile.
         */
        void getCode(String phone, String code, String uuid, String TYPE);

    }

}
