/*
 * Presenter for a shipping detail screen. It fetches one record by id with a GET, passes the whole
 * bean to the view's setRemarks, and shows the error message as a toast if the request fails.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.SupplyForDriverDetailActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.GoodsSupplyDetailBean;
import com.jy.logistics.contract.SupplyForDrvierDetailActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

public class SupplyForDriverDetailActivityPresenter extends BasePresenter<SupplyForDriverDetailActivity> implements SupplyForDrvierDetailActivityContract.Presenter {

    @Override
    public void getDetail(String id) {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/transport/Shipping/" + id, new HttpCallBack<GoodsSupplyDetailBean>() {
            @Override
            public void onSuccess(GoodsSupplyDetailBean goodsSupplyDetailBean) {
                mView.setRemarks(goodsSupplyDetailBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
