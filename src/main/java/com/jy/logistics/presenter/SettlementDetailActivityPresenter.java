/*
 * Loads one order's detail for the settlement detail screen and passes the bean to the view's
 * setData. On failure only a toast is shown and the view is not told.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.SettlementDetailActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.SettlementDetailBean;
import com.jy.logistics.contract.SettlementDetailActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

public class SettlementDetailActivityPresenter extends BasePresenter<SettlementDetailActivity>
        implements SettlementDetailActivityContract.Presenter {
    public void getOrder(String id) {
        // Uses the same endpoint as the run bill detail screen, but with isUnLoad=true; the id is
        // joined into the query unencoded.
        RetrofitManager.getRetrofitManager().get(mView, this,"api/transport/ShippingApp/receiveOrderDetail?id=" + id + "&isUnLoad=true", new HttpCallBack<SettlementDetailBean>() {
            @Override
            public void onSuccess(SettlementDetailBean bean) {
                mView.setData(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
