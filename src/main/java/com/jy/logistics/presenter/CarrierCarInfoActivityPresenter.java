/*
 * Lists the cars bound to the carrier page by page and binds a new car by plate number, or by
 * plate plus engine number, depending on which input row is selected. getList sends only the page
 * number and passes the result to setInfo. check validates the chosen input and builds the query
 * URL. It then reports to setCheckIdcardSuccess or setCheckFail, passing the widgets and dialog
 * through.
 */
package com.jy.logistics.presenter;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jy.logistics.activity.info_for_car.CarManageForCarrierActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarrierCarInfoBean;
import com.jy.logistics.bean.CarrierDriverInfoBean;
import com.jy.logistics.contract.CarrierCarInfoActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CarrierCarInfoActivityPresenter extends BasePresenter<CarManageForCarrierActivity> implements CarrierCarInfoActivityContract.Presenter {


    @Override
    public void getList(int i) {
        // Only currentPage is sent; no page size or filters.
        Map<String, Object> param = new HashMap<>();
        param.put("currentPage", i);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarrierApp/bindCarList", param, new HttpCallBack<CarrierCarInfoBean>() {
            @Override
            public void onSuccess(CarrierCarInfoBean data) {
                mView.setInfo(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorMessage) {
                EToastUtils.show(errorMessage.getMessage());
            }
        });
    }

    @Override
    public void check(TextView et_idcard, EditText et_phone, LinearLayout ll_idcard, LinearLayout ll_phone, int type, Dialog dialog) {

        String posturl;
        Map<String, Object> params = new HashMap<>();
        // If ll_idcard is selected, the car is bound by the plate from et_idcard. A blank plate
        // shows a toast and returns without any request.
        if (ll_idcard.isSelected()) {
            if (et_idcard.getText().toString().trim().equals("")) {

                EToastUtils.show("请填写车牌号");
                return;
            }
            posturl = "api/basearchives/CarrierApp/bindCar?licensePlateNo=" + et_idcard.getText().toString().trim();
            // The caller's type is overwritten by the selected row: 0 for the plate row and 1 for
            // the other. When neither row is selected, the passed value is kept.
            type = 0;
        } else if (ll_phone.isSelected()) {
            if (et_phone.getText().toString().trim().equals("")) {
                EToastUtils.show("请填写发动机号");
                return;
            }
            // Sends the plate text from et_idcard and the engine number from et_phone, but only
            // et_phone is checked for blank here.
            posturl = "api/basearchives/CarrierApp/bindCar?licensePlateNo=" + et_idcard.getText().toString().trim() + "&engineNumber=" + et_phone.getText().toString().trim();
            type = 1;
        } else {
            posturl = "api/basearchives/CarrierApp/bindCar";

        }

        // Copied into an effectively final local because the anonymous callback cannot capture the
        // reassigned parameter.
        int finalType = type;
        // All values travel in the URL query; params stays empty.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, posturl, params,
                new HttpCallBack<CarrierDriverInfoBean>() {
                    @Override
                    public void onSuccess(CarrierDriverInfoBean data) {
                        mView.setCheckIdcardSuccess(et_idcard, et_phone, ll_idcard, ll_phone, finalType, dialog);
                    }


                    @Override
                    public void onFail(NetExceptionHandle.ERROR errorMessage) {
                        mView.setCheckFail(errorMessage.getMessage(),dialog);
                    }
                });
    }

}
