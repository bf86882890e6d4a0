/*
 * Looks up the mobile number for an identity number: queryMobilePhoneByIdentityNo passes the
 * number as the only parameter to RetrofitManager's myFixGet, and on success gives the response's
 * getMsg() text to the view's setGetAccountSuccess. On failure the view gets nothing and only a
 * toast shows the error message.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.LoginGetAccountActivity;
import com.jy.logistics.base.BaseBean;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.LoginGetAccountActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过身份证获取电话号码
 * Presenter
 */
public class LoginGetAccountActivityPresenter extends BasePresenter<LoginGetAccountActivity> implements LoginGetAccountActivityContract.Presenter{

     /**
     * 通过身份证获取电话号码
     * */
    public void queryMobilePhoneByIdentityNo(String shenfenzheng){

        // The key must stay identityNo. The caller's value goes in unchecked, so an empty string
        // is passed on rather than rejected here.
        Map<String,String> map = new HashMap<>();
        map.put("identityNo",shenfenzheng);


         RetrofitManager.getRetrofitManager().myFixGet(mView,this,
                "api/permission/Users/queryMobilePhoneByIdentityNo", map, new HttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        mView.setGetAccountSuccess(baseBean.getMsg());
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });

    }
}
