/*
 * Posts a manual barrier-lift request for a vehicle access record and tells the view when the
 * server accepts it, or shows the error in a toast when it fails.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.SaferResutlActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.SaferDoorBean;
import com.jy.logistics.contract.SaferResutlActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class SaferResutlActivityPresenter extends BasePresenter<SaferResutlActivity> implements SaferResutlActivityContract.Presenter {

    /**
     * All four arguments go into the JSON body unchanged, so a null reason or lifting type is sent
     * to the server as given.
     */
    public void submit(String accessId, String logisticsDelivbillH, String liftingType, String reason) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessId", accessId);
        params.put("logisticsDelivbillH", logisticsDelivbillH);
        params.put("liftingType", liftingType);
        params.put("reason", reason);
        RetrofitManager.getRetrofitManager().postwithjson(mView,this, "api/transport/AccessCar/artificialLiftingRod", params, new HttpCallBack<SaferDoorBean>() {
            @Override
            public void onSuccess(SaferDoorBean result) {
                // The SaferDoorBean result is ignored; the view only receives a success signal.
                mView.setSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                // Failure hides the loading state before the message is shown.
                mView.hideLoading();
                EToastUtils.show(error.getMessage());
            }
        });
    }

}
