/*
 * Backs the account fragment with two RetrofitManager.get calls. logout calls the logout path and,
 * on success, tells the view through setLogoutSuccess. getAppRole fetches the current user as a
 * RelateOrganizeBean and hands it to setAppRoleListSuccess. Logout failures appear as a toast,
 * while getAppRole failures are dropped without a message.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CheckDriverBean;
import com.jy.logistics.bean.RelateOrganizeBean;
import com.jy.logistics.contract.MeFragmentForAppRoleContract;
import com.jy.logistics.fragment.MeFragmentForAppRole;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

/**
 * 获取APP角色
 * Presenter
 */
public class MeFragmentForAppRolePresenter extends BasePresenter<MeFragmentForAppRole> implements MeFragmentForAppRoleContract.Presenter{


    /**
     * 退出登录
     * */
    public void logout(){

        RetrofitManager.getRetrofitManager().get(mView, this,
                "api/oauth/Logout", new HttpCallBack<CheckDriverBean>() {
                    @Override
                    public void onSuccess(CheckDriverBean s) {
                        // The parsed CheckDriverBean is never read; reaching onSuccess is all the
                        // view learns.
                        mView.setLogoutSuccess();
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });


    }




    /**
     * 获取用户信息
     * */
    public void getAppRole(){

        RetrofitManager.getRetrofitManager().get(mView, this,
                "api/oauth/CurrentUser", new HttpCallBack<RelateOrganizeBean>() {
                    @Override
                    public void onSuccess(RelateOrganizeBean o) {
                        mView.setAppRoleListSuccess(o);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR code) {

                    }
                });

    }






}
