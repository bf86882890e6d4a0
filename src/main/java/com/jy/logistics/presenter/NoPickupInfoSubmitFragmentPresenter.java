/*
 * Posts a caller-built map as JSON to create a no-pickup record. It calls addSuccess on the view
 * when the request succeeds and toasts the error message otherwise.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.LoginBean;
import com.jy.logistics.contract.NoPickupInfoSubmitFragmentContract;
import com.jy.logistics.fragment.approle.NoPickupInfoSubmitFragment;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.Map;

public class NoPickupInfoSubmitFragmentPresenter extends BasePresenter<NoPickupInfoSubmitFragment> implements NoPickupInfoSubmitFragmentContract.Presenter {
    /**
     * The map is sent untouched, so the caller decides every key and value; the LoginBean response
     * is not read.
     */
    public void addNoPickUpInfo(Map<String, Object> map) {
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/LogisticsNoPickupInformation", map, new HttpCallBack<LoginBean>() {

            @Override
            public void onSuccess(LoginBean data) {
                mView.addSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
