/*
 * Serves GoodsDetailActivity with three lookups by id: a shipping record's detail, a large-order
 * supply detail, and a check run before quoting on a supply item. Each result goes to its own view
 * callback, and each failure becomes a toast of the error message.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.GoodsDetailActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CheckPriceResultBean;
import com.jy.logistics.bean.GoodsSupplyBean;
import com.jy.logistics.bean.GoodsSupplyDetailBean;
import com.jy.logistics.bean.paiche_jihua.LargeOrderDetailBean;
import com.jy.logistics.contract.GoodsDetailActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

public class GoodsDetailActivityPresenter extends BasePresenter<GoodsDetailActivity> implements GoodsDetailActivityContract.Presenter {
    @Override
    public void getDetail(String id) {
        // The id is a path segment, and the whole detail bean goes to setRemarks.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/transport/Shipping/" + id, new HttpCallBack<GoodsSupplyDetailBean>() {
            @Override
            public void onSuccess(GoodsSupplyDetailBean bean) {
                mView.setRemarks(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void getLargeOrderDetail(String id) {
        // Follows getDetail but uses the LargeOrderSupply endpoint and LargeOrderDetailBean.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/transport/LargeOrderSupply/" + id, new HttpCallBack<LargeOrderDetailBean>() {
            @Override
            public void onSuccess(LargeOrderDetailBean bean) {
                mView.setLargeOrderRemarks(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void checkPrice(GoodsSupplyBean.ListBean bean) {
        // Only bean.getId() is sent; the callback captures the bean itself and passes it back with
        // the result, so the view knows which list item the check was for.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/supplyhall/driverrob/verificationBeforeQuotation/" + bean.getId(), new HttpCallBack<CheckPriceResultBean>() {
            @Override
            public void onSuccess(CheckPriceResultBean checkResult) {
                mView.setCheckPrice(checkResult, bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
