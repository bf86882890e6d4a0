/*
 * Runs the phone-number change checks for ModifyMobileActivity. Three methods check whether a new
 * number is accepted, one each for carrier, driver and escort, and each has its own success
 * setter. Captcha handling is two steps: getPicCode fetches an image captcha, then getCode sends
 * the code and uuid the user entered together with the phone. The TYPE string passes through both
 * steps unchanged, so the view can match each reply to the flow that began it.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.ModifyMobileActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.GetPicCodeBean;
import com.jy.logistics.bean.LoginBean;
import com.jy.logistics.contract.ModifyMobileActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ModifyMobileActivityPresenter extends BasePresenter<ModifyMobileActivity> implements ModifyMobileActivityContract.Presenter {

    @Override
    public void checkPhone(String phone) {
        // The phone is appended raw to the carrier check path. Only success reaches the view; a
        // rejected number just shows the server's message.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/CarrierApp/updateMobileCheck/" + phone, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                mView.setSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                EToastUtils.show(e.getMessage());
            }
        });

    }

    public void checkDriverPhone(String phone) {
        // Same check against the driver endpoint, reporting through setDriverSuccess instead.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/appDriver/updateMobileCheck/" + phone, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                mView.setDriverSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                EToastUtils.show(e.getMessage());
            }
        });
    }

    @Override
    public void checkYaYunYuanPhone(String phone) {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/appSupercargo/updateMobileCheck/" + phone, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                mView.setYaYunYuanSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                EToastUtils.show(e.getMessage());
            }
        });

    }

    @Override
    public void getPicCode(String TYPE) {
        // TYPE is never sent. The request is the same for every TYPE, and TYPE is only handed back
        // alongside the captcha.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/system/captchaImage", new HttpCallBack<GetPicCodeBean>() {
            @Override
            public void onSuccess(GetPicCodeBean getPicCodeBean) {
                mView.setGetPicCodeSuccess(getPicCodeBean, TYPE);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                EToastUtils.show(e.getMessage());
            }
        });
    }

    @Override
    public void getCode(String phone, String code, String uuid, String TYPE) {
        // code and uuid go as a separate map to the get overload, apart from the path. The uuid
        // should be the one from the captcha the user answered.
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("uuid", uuid);
        // The path is built from the fixed segment "0" followed by the phone. Both success and
        // failure return TYPE, so the view always hears back for the flow it started.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/permission/Users/captcha/" + "0" + "/" + phone, map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                mView.setCheckPicCodeSuccess(TYPE);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                mView.setCheckPicCodeFailed(TYPE);
                EToastUtils.show(e.getMessage());
            }
        });
    }
}
