/*
 * Drives a change of mobile number through the network layer. getPicCode loads an image captcha
 * into the view, and getCode sends the phone number with the typed image code and a uuid to
 * request a verification code. One of three check methods then posts the new mobile and that code
 * as JSON. The three check methods build identical bodies and differ only in the endpoint path, so
 * the caller picks the one for the account type. Every request passes mView and this to
 * RetrofitManager, results reach the view through its callbacks, and errors show their message as
 * a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.ModifyMobileSecondActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.GetPicCodeBean;
import com.jy.logistics.bean.LoginBean;
import com.jy.logistics.contract.ModifyMobileSecondActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ModifyMobileSecondActivityPresenter extends BasePresenter<ModifyMobileSecondActivity> implements ModifyMobileSecondActivityContract.Presenter {
    /**
     * The keys mobile and captcha are the body the server reads, and checkDriverCode and
     * checkYaYunYuanCode build the same pair, so a key change must be made in all three.
     */
    public void checkCode(String verifyCode, String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("captcha", verifyCode);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarrierApp/updateMobile", map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The response string is not read, so any successful response counts as a
                // completed change.
                mView.modifySuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void getPicCode() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/system/captchaImage", new HttpCallBack<GetPicCodeBean>() {
            @Override
            public void onSuccess(GetPicCodeBean data) {
                mView.setGetPicCodeSuccess(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * The phone number is concatenated into the path after captcha/0/, so a null number becomes
     * the literal text null; code and uuid travel in the map instead.
     */
    public void getCode(String mobilePhone, String picCode, String uuid) {
        Map<String, String> map = new HashMap<>();
        map.put("code", picCode);
        map.put("uuid", uuid);
        RetrofitManager.getRetrofitManager().get(mView, this, "api/permission/Users/captcha/0/" + mobilePhone, map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                mView.setCheckPicCodeSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                // Only this request reports failure to the view as well as toasting it; the other
                // methods here only toast.
                mView.setCheckPicCodeFailed();
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void checkDriverCode(String verifyCode, String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("captcha", verifyCode);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/appDriver/updateMobile", map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                mView.modifySuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void checkYaYunYuanCode(String verifyCode, String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("captcha", verifyCode);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/appSupercargo/updateMobile", map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                mView.modifySuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
