/*
 * Manages the user's focus lines and an app voice setting for FocusLineActivity. Lines are listed,
 * saved, updated and deleted through separate UserFocusLine endpoints, and each write reports
 * success to the view through its own callback. The voice setting is read and updated per user id
 * through myFixGet, whose callbacks receive the BaseBean object itself instead of a typed payload.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.FocusLineActivity;
import com.jy.logistics.base.BaseBean;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CheckDriverBean;
import com.jy.logistics.bean.FocusLineListBean;
import com.jy.logistics.contract.FocusLineActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;

public class FocusLineActivityPresenter extends BasePresenter<FocusLineActivity> implements FocusLineActivityContract.Presenter {
    @Override
    public void getFocusLineList() {
        // The list call posts with no body and hands the server's list straight to the view.
        RetrofitManager.getRetrofitManager().post(mView, this, "api/permission/UserFocusLine/list", new HttpCallBack<List<FocusLineListBean>>() {
            @Override
            public void onSuccess(List<FocusLineListBean> list) {
                mView.setFocusLineList(list);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {

            }
        });
    }

    @Override
    public void addFocusLine(HashMap<String, String> params) {
        // The caller builds the field map, which is posted as JSON; the CheckDriverBean reply is
        // not read, and only success is signalled.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/permission/UserFocusLine/save", params, new HttpCallBack<CheckDriverBean>() {
            @Override
            public void onSuccess(CheckDriverBean bean) {
                mView.addFocusLineSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void updateFocusLine(HashMap<String, String> params) {
        // Same steps as addFocusLine, but the map goes to the update endpoint and success is
        // signalled through updateFocusLineSuccess.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/permission/UserFocusLine/update", params, new HttpCallBack<CheckDriverBean>() {
            @Override
            public void onSuccess(CheckDriverBean bean) {
                mView.updateFocusLineSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void delFocusLine(String id) {
        // The id to delete is part of the path, so "5" posts to
        // api/permission/UserFocusLine/delete/5.
        RetrofitManager.getRetrofitManager().post(mView, this, "api/permission/UserFocusLine/delete/" + id, new HttpCallBack<CheckDriverBean>() {
            @Override
            public void onSuccess(CheckDriverBean bean) {
                mView.delFocusLineSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void getVoice(String userId) {
        RetrofitManager.getRetrofitManager().myFixGet(mView,this,"api/permission/Users/getAppVoice/"+userId,new HttpCallBack<BaseBean>(){

            @Override
            public void onSuccess(BaseBean bean) {
                // getData returns the raw value, cast here to Double; string concatenation then
                // renders it with a decimal point, so a value of 1.0 reaches the view as "1.0",
                // not "1".
                double voice=(Double)bean.getData();
                mView.setVoiceState(voice+"");
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {

                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void updateVoice(String userId) {
        RetrofitManager.getRetrofitManager().myFixGet(mView,this,"api/permission/Users/updateAppVoice/"+userId,new HttpCallBack<BaseBean>(){

            @Override
            public void onSuccess(BaseBean bean) {
                // The server's message is toasted before the view is told, so the user sees the
                // response text even on success.
                EToastUtils.show(bean.getMsg());
                mView.updateVoiceStateSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }


}
