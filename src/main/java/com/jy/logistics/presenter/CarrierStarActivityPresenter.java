/*
 * Loads one carrier's record by id and hands only its organization entity list to
 * CarrierStarActivity. The request goes through the shared RetrofitManager along with the view and
 * this presenter, and a failure ends as a toast of the error message.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.CarrierStarActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarrierStarBean;
import com.jy.logistics.contract.CarrierStarActivityNewContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

public class CarrierStarActivityPresenter extends BasePresenter<CarrierStarActivity> implements CarrierStarActivityNewContract.Presenter {
    @Override
    public void getStar(String id) {
        // The id is appended as a path segment, so an id of "7" requests
        // api/basearchives/Carrier/7.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/Carrier/" + id, new HttpCallBack<CarrierStarBean>() {
            @Override
            public void onSuccess(CarrierStarBean bean) {
                mView.setStar(bean.getCarrierOrganizeEntities());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
