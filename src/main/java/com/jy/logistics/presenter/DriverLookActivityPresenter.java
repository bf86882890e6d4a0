/*
 * Loads a driver's profile and hands the whole DriverInfoBean to DriverDetailActivity, toasting
 * the error message on failure.
 */
package com.jy.logistics.presenter;

import android.text.TextUtils;

import com.jy.logistics.activity.info_for_driver.DriverDetailActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.DriverInfoBean;
import com.jy.logistics.contract.DriverLookActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

public class DriverLookActivityPresenter extends BasePresenter<DriverDetailActivity> implements DriverLookActivityContract.Presenter {
    @Override
    public void getInfo(String driverId) {
        // The URL depends on whether a driver id is given: TextUtils.isEmpty treats both null and
        // "" as empty, so either one sends the bare info path with no query, while "42" yields
        // api/basearchives/appDriver/info?driverId=42.
        String url = "";
        if (TextUtils.isEmpty(driverId)) {
            url = "api/basearchives/appDriver/info";
        } else {
            // The id is appended as it is, without URL encoding.
            url = "api/basearchives/appDriver/info?driverId=" + driverId;
        }

        RetrofitManager.getRetrofitManager().get(mView, this, url, new HttpCallBack<DriverInfoBean>() {
            @Override
            public void onSuccess(DriverInfoBean driverInfoBean) {
                mView.setInfo(driverInfoBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
