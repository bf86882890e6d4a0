/*
 * Presenter loads drivers by page number and search text, runs a check on EditText and
 * LinearLayout widgets, and unbinds by id. View receives the CarrierDriverInfoBean and the
 * matching outcomes.
 */
package com.jy.logistics.contract;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CarrierDriverInfoBean;
import com.jy.logistics.widget.dialog.SureCancelDialog;

public interface CarrierDriverInfoActivityContract {
    interface View extends BaseView {
        void setInfo(CarrierDriverInfoBean infoBean);

        /**
         * Takes the same SureCancelDialog type that unbind receives, so the View can act on a
         * dialog of the request.
         */
        void setUnbind(SureCancelDialog dialog);

        void setCheckIdcardSuccess(EditText source, EditText card, LinearLayout saveOrChange, LinearLayout llLength, int position, Dialog dialog);

        /**
         * The failure callback carries two Strings, a value and a describe text.
         */
        void setCheckFail(String value, String describe);
    }

    interface Presenter {
        void getList(int page, String search);

        void check(EditText et_idcard, EditText et_phone, LinearLayout ll_idcard, LinearLayout ll_phone, int type, Dialog dialog);

        void unbind(String id, SureCancelDialog dialog);

    }

    interface Model {

    }
}
