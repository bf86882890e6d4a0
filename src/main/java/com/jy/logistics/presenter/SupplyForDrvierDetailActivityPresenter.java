/*
 * Fetches one shipping record by id and passes the resulting detail bean to the view; on failure
 * it hides loading and shows the error message in a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.SupplyForDrvierDetailActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.GoodsSupplyDetailBean;
import com.jy.logistics.contract.SupplyForDrvierDetailActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.toast.EToastUtils;

public class SupplyForDrvierDetailActivityPresenter extends BasePresenter<SupplyForDrvierDetailActivity> implements SupplyForDrvierDetailActivityContract.Presenter {

    /**
     * 获取详情
     */
    public void getDetail(String id) {
        // The id is appended to the URL path, so this is a GET with no request body.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/transport/Shipping/" + id,
                new HttpCallBack<GoodsSupplyDetailBean>() {
                    @Override
                    public void onSuccess(GoodsSupplyDetailBean result) {
                        // The whole detail bean is handed to setRemarks, and the view decides
                        // which of its fields to show.
                        mView.setRemarks(result);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        mView.hideLoading();
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

}
