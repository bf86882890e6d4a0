package com.jy.logistics.presenter;

import com.jy.logistics.activity.info_for_car.CarDetailActivity;
import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarInfoBean;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.CarDetailActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

/**
 * Loads one car record for the view (getDetail).
 */
public class CarDetailActivityPresenter  extends BasePresenter<CarDetailActivity> implements CarDetailActivityContract.Presenter{
    /**
     * For the older activity.CarDetailActivity: same request as
     * ModifyCarActivityPresenter.getCheLiangDetail, answered through setDetail.
     */
    public void getDetail(String id) {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/Car/" + id, new HttpCallBack<ShenLengCarInfoBean>() {
            @Override
            public void onSuccess(ShenLengCarInfoBean shenLengCarInfoBean) {
                mView.setDetail(shenLengCarInfoBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                EToastUtils.show(e.getMessage());
            }
        });
    }
}
