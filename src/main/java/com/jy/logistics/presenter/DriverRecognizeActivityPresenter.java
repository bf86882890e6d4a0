/*
 * Loads driver details for DriverRecognizeActivity: getInfo issues one GET and routes the parsed
 * DriverInfoBean to the view's setInfo.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.DriverRecognizeActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.DriverInfoBean;
import com.jy.logistics.contract.DriverRecognizeActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.toast.EToastUtils;

public class DriverRecognizeActivityPresenter extends BasePresenter<DriverRecognizeActivity> implements DriverRecognizeActivityContract.Presenter {

    /**
     * No parameters are sent, so the request is built only from the fixed path; on failure the
     * loading state is cleared before the error text is shown as a toast.
     */
    public void getInfo() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/appDriver/info", new HttpCallBack<DriverInfoBean>() {
            @Override
            public void onSuccess(DriverInfoBean result) {
                mView.setInfo(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorCode) {
                mView.hideLoading();
                EToastUtils.show(errorCode.getMessage());
            }
        });
    }
}
