/*
 * Handles leaving the account on the carrier screen. logout goes through RetrofitManager.get to
 * the logout path, and deleteSelf goes through RetrofitManager.delete to the cancellation path.
 * Both report success to the fragment through a callback with no arguments and show the error
 * message as a toast on failure. Neither method passes any parameter or body, so the user is not
 * named in the call itself.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CheckDriverBean;
import com.jy.logistics.contract.MeFragmentForCarrierContract;
import com.jy.logistics.fragment.MeFragmentForCarrier;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

/**
 * 托运车队
 * Presenter
 */
public class MeFragmentForCarrierPresenter extends BasePresenter<MeFragmentForCarrier> implements MeFragmentForCarrierContract.Presenter{


    /**
     * 退出登录
     * */
    public void logout(){

        RetrofitManager.getRetrofitManager().get(mView, this,
                "api/oauth/Logout", new HttpCallBack<CheckDriverBean>() {
                    @Override
                    public void onSuccess(CheckDriverBean s) {
                        mView.setLogoutSucess();
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });


    }


    /**
     * 删除自己
     * */
    public void deleteSelf(){

        // The response is parsed as CheckDriverBean but its content is ignored; the view only
        // learns that the cancellation call succeeded.
        RetrofitManager.getRetrofitManager().delete(mView, this,
                "api/permission/Users/cancellation", new HttpCallBack<CheckDriverBean>() {
                    @Override
                    public void onSuccess(CheckDriverBean s) {
                        mView.setDeleteSucess();
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });


    }

















}
