/*
 * Serves the YaYunYuan profile fragment with the exam organization list, the supercargo check,
 * logout, account cancellation and the update check. Each is one RetrofitManager call whose parsed
 * bean goes to a matching MeFragmentForYaYunYuan method. The supercargo check carries a type
 * string from the caller through to the view along with the result, so one request can serve
 * several follow-up actions. Failures show the error message as a toast, except in getUpdate,
 * which drops them without a message.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.base.MyApplication;
import com.jy.logistics.bean.CheckDriverBean;
import com.jy.logistics.bean.CheckSuperCarGoBean;
import com.jy.logistics.bean.SafeExamOrganizeBean;
import com.jy.logistics.bean.UpdateBean;
import com.jy.logistics.contract.MeFragmentForYaYunYuanContract;
import com.jy.logistics.fragment.MeFragmentForYaYunYuan;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.vondear.rxtool.RxDeviceTool;

import java.util.HashMap;
import java.util.List;

/**
 * 押运员
 * Presenter
 */
public class MeFragmentForYaYunYuanPresenter extends BasePresenter<MeFragmentForYaYunYuan> implements MeFragmentForYaYunYuanContract.Presenter{

    /**
     * 获取考试机构
     * */
    public void getExamOrganize(){

        // An empty map is posted, so no filter is sent. The result arrives as a List of
        // SafeExamOrganizeBean.
        HashMap<String, Object> paramsMap= new HashMap<>();

        RetrofitManager.getRetrofitManager().postwithjson(mView, this,
                "api/permission/Organize/examOrganize", paramsMap, new HttpCallBack<List<SafeExamOrganizeBean>>() {
                    @Override
                    public void onSuccess(List<SafeExamOrganizeBean> companyBeanList) {
                        mView.getExamOrganizeSuccess(companyBeanList);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });

    }


    /**
     * 获取人员资质
     * */
    public void getHaveSubmitYaYunYuan(String type){

        // type is never sent with the request. The anonymous callback captures it, which needs the
        // parameter to be effectively final, and hands it back with the bean so the view can tell
        // which action asked for the check.
        RetrofitManager.getRetrofitManager().get(mView, this,
                "api/basearchives/appSupercargo/checkSupercargo", new HttpCallBack<CheckSuperCarGoBean>() {
                    @Override
                    public void onSuccess(CheckSuperCarGoBean companyBeanList) {
                        mView.getHaveSubmitYaYunYuan(companyBeanList,type);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });

    }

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

        // No parameters are passed. Success reaches the view only as setDeleteSucess, and the
        // parsed CheckDriverBean is never read.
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


    public void getUpdate() {

        // The query is built by appending the app version number from RxDeviceTool, so version 7
        // gives .../prod?versionNumber=7. On failure setUpdate is not called and no message
        // appears.
        RetrofitManager.getRetrofitManager().get(mView, this,
                "api/basearchives/Version/getByEnvironment/prod?" +
                        "versionNumber="+ RxDeviceTool.getAppVersionNo(MyApplication.getInstance()), new HttpCallBack<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean o) {
                mView.setUpdate(o);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {

            }
        });

    }


}
