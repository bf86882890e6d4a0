/*
 * Logs in with an account, a captcha and an identity number, and reports the outcome to
 * IdCardLoginActivity through setLoginSuccess or setLoginFailed.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.IdCardLoginActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.LoginBean;
import com.jy.logistics.contract.IdCardLoginActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.Map;

public class IdCardLoginActivityPresenter extends BasePresenter<IdCardLoginActivity> implements IdCardLoginActivityContract.Presenter {
    /**
     * Builds an OAuth password-grant request: client credentials, grant_type, the captcha, the
     * account, the device token and the identity number. It is the same body
     * LoginActivityPresenter sends, plus identityNo.
     */
    public void login(String account,String captcha,String identityNo) {
        Map<String, String> params = new HashMap<>();
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("grant_type", "password");
        params.put("captcha", captcha);
        params.put("account", account);
        // The device token is the value stored under "devicetoken" through RxSPTool, passed on as
        // it is.
        params.put("deviceToken", RxSPTool.getString(mView, "devicetoken"));
        params.put("platformCode", "android");
        params.put("identityNo", identityNo);
        RetrofitManager.getRetrofitManager().post(mView, this, "api/oauth/Login", params, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                mView.setLoginSuccess(loginBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                // No toast here; both the error code and the message go to the view, which decides
                // what to show.
                mView.setLoginFailed(error.getCode(),error.getMessage());
            }
        });
    }
}
