/*
 * View receives a CarrierCarInfoBean and the success and failure outcomes of a check. Presenter
 * requests data by an int and runs that check on the widgets it is handed.
 */
package com.jy.logistics.contract;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CarrierCarInfoBean;

public interface CarrierCarInfoActivityContract {
    interface View extends BaseView {
        void setInfo(CarrierCarInfoBean bean);

        void setCheckIdcardSuccess(TextView source, EditText editText, LinearLayout saveOrChange, LinearLayout llLength, int isSave, Dialog dialog);

        /**
         * The failure callback carries a describe text along with the Dialog.
         */
        void setCheckFail(String describe, Dialog dialog);
    }

    interface Presenter {
        void getList(int i);

        /**
         * Receives the widgets and the Dialog themselves rather than their text.
         */
        void check(TextView et_idcard, EditText et_phone, LinearLayout ll_idcard, LinearLayout ll_phone, int type, Dialog dialog);

    }

    interface Model {

    }
}
