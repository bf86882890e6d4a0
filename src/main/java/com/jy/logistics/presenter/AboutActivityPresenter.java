/*
 * Asks the server for release-version data and hands the result to the About screen.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.AboutActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.base.MyApplication;
import com.jy.logistics.bean.UpdateBean;
import com.jy.logistics.contract.AboutActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.vondear.rxtool.RxDeviceTool;

public class AboutActivityPresenter extends BasePresenter<AboutActivity> implements AboutActivityContract.Presenter  {
    public void getUpdate() {
        // The query sends the installed app's version number, read through RxDeviceTool from the
        // application instance, to the prod environment endpoint, and the UpdateBean reply goes
        // straight to mView.setUpdate.
        RetrofitManager.getRetrofitManager().get(mView,this,"api/basearchives/Version/getByEnvironment/prod?versionNumber="+ RxDeviceTool.getAppVersionNo(MyApplication.getInstance()),new HttpCallBack<UpdateBean>(){

            @Override
            public void onSuccess(UpdateBean model) {
                mView.setUpdate(model);
            }

            // A failed check is dropped silently, so the screen simply receives no update data.
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {

            }
        });
    }
}
