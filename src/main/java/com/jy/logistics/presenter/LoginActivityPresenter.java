/*
 * Drives the login screen: getPicCode fetches an image captcha, getCode checks the typed code for
 * an account, login sends the password grant, and getAppRole reads the current user's record. Each
 * result goes to its own LoginActivity callback. When login or getCode fails, the view is notified
 * before the toast; getPicCode failures only toast, and getAppRole failures are ignored.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.LoginActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.GetPicCodeBean;
import com.jy.logistics.bean.LoginBean;
import com.jy.logistics.bean.RelateOrganizeBean;
import com.jy.logistics.contract.LoginActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.Map;

/**
 * [登录]
 */

public class LoginActivityPresenter extends BasePresenter<LoginActivity> implements LoginActivityContract.Presenter {
    /**
     * Same credential body as the ID-card login, minus identityNo. The device token comes from the
     * "devicetoken" value saved through RxSPTool.
     */
    public void login(String account, String captcha) {
        Map<String, String> params = new HashMap<>();
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("grant_type", "password");
        params.put("captcha", captcha);
        params.put("account", account);
        params.put("deviceToken", RxSPTool.getString(mView, "devicetoken"));
        params.put("platformCode", "android");

        RetrofitManager.getRetrofitManager().post(mView, this, "api/oauth/Login", params, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                mView.setLoginSuccess(loginBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                // Only the error code reaches the view and the message is shown here as a toast,
                // unlike the ID-card login, which forwards both.
                mView.setLoginFailed(error.getCode());
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * code and uuid go as parameters of a GET whose path ends with the account. Success carries no
     * data to the view and only calls setCheckPicCodeSuccess.
     */
    public void getCode(String account, String code,String uuid) {
        Map params = new HashMap();
        params.put("code", code);
        params.put("uuid", uuid);
        RetrofitManager.getRetrofitManager().get(mView, this, "api/permission/Users/captcha/2/"+account, params, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                mView.setCheckPicCodeSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
               mView.setCheckPicCodeFailed();
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void getPicCode() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/system/captchaImage", new HttpCallBack<GetPicCodeBean>() {
            @Override
            public void onSuccess(GetPicCodeBean s) {
                // The GetPicCodeBean is handed to the view unchanged.
                mView.setGetPicCodeSuccess(s);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Uses the same current-user endpoint as the gate screens, and the bean goes to
     * setAppRoleListSuccess.
     */
    public void getAppRole() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/oauth/CurrentUser", new HttpCallBack<RelateOrganizeBean>() {
            @Override
            public void onSuccess(RelateOrganizeBean s) {
                mView.setAppRoleListSuccess(s);
            }

            // A failure is dropped silently, with no toast and no view callback.
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
            }
        });
    }
}
