/*
 * Backs the carrier's driver-management screen by loading a page of bound drivers, binding a
 * driver by ID-card number or by phone, and unbinding one. Each request goes through
 * RetrofitManager, and its result is handed to the DriverManageForCarrierActivity view. List and
 * unbind failures only show a toast, while a bind failure goes to the view with its message and
 * the typed phone number. In the selected bind mode, an empty or wrong-length entry returns before
 * any request is made.
 */
package com.jy.logistics.presenter;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jy.logistics.activity.info_for_driver.DriverManageForCarrierActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarrierDriverInfoBean;
import com.jy.logistics.contract.CarrierDriverInfoActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.jy.logistics.widget.dialog.SureCancelDialog;

import java.util.HashMap;
import java.util.Map;

public class CarrierDriverInfoActivityPresenter extends BasePresenter<DriverManageForCarrierActivity> implements CarrierDriverInfoActivityContract.Presenter {

    @Override
    public void getList(int page, String search) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        // Page size is fixed at 20 and sent as a string, while currentPage stays an int; keyword
        // is put in as given, even when empty or null.
        map.put("pageSize", "20");
        map.put("keyword", search);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarrierApp/bindDriverList", map, new HttpCallBack<CarrierDriverInfoBean>() {
            @Override
            public void onSuccess(CarrierDriverInfoBean bean) {
                mView.setInfo(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void check(EditText et_idcard, EditText et_phone, LinearLayout ll_idcard, LinearLayout ll_phone, int type, Dialog dialog) {
        Map<String, Object> map = new HashMap<>();
        String url = "api/basearchives/CarrierApp/bindDriver";
        // The selected LinearLayout decides the mode; if neither is selected, no field is checked,
        // the URL gets no query, type keeps the caller's value and the request is still sent.
        if (ll_idcard.isSelected()) {
            if (et_idcard.getText().toString().trim().equals("")) {
                EToastUtils.show("请填写身份证号");
                return;
            } else if (et_idcard.getText().toString().trim().length() != 18) {
                EToastUtils.show("身份证号应为18位");
                return;
            }
            url = url + "?identityNo=" + et_idcard.getText().toString().trim();
            type = 0;
        } else if (ll_phone.isSelected()) {
            if (et_phone.getText().toString().trim().equals("")) {
                EToastUtils.show("请填写手机号");
                return;
            } else if (et_phone.getText().toString().trim().length() != 11) {
                EToastUtils.show("手机号应为11位");
                return;
            }
            // In phone mode the query carries identityNo from the ID-card field followed by
            // mobile; the body map stays empty in every mode, so all bind data travels in the URL.
            url = url + "?identityNo=" + et_idcard.getText().toString().trim() + "&mobile=" + et_phone.getText().toString().trim();
            type = 1;
        }
        // type is reassigned above and so is not effectively final; this copy lets the anonymous
        // callback capture it, 0 for ID-card mode and 1 for phone mode.
        int finalType = type;
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, map, new HttpCallBack<CarrierDriverInfoBean>() {
            @Override
            public void onSuccess(CarrierDriverInfoBean bean) {
                mView.setCheckIdcardSuccess(et_idcard, et_phone, ll_idcard, ll_phone, finalType, dialog);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                mView.setCheckFail(error.getMessage(), et_phone.getText().toString().trim());
            }
        });
    }

    @Override
    public void unbind(String id, SureCancelDialog dialog) {
        Map<String, String> map = new HashMap<>();
        map.put("driverId", id);
        // Unlike the other two calls this uses post with a String map holding only driverId; the
        // response bean is ignored and the dialog is passed back to setUnbind.
        RetrofitManager.getRetrofitManager().post(mView, this, "api/basearchives/CarrierApp/unBindDriver", map, new HttpCallBack<CarrierDriverInfoBean>() {
            @Override
            public void onSuccess(CarrierDriverInfoBean bean) {
                mView.setUnbind(dialog);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
