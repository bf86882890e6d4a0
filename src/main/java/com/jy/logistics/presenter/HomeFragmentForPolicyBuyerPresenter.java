/*
 * Two calls work on one settlement record identified by id: getOrder loads its detail into the
 * view through setDetail, and submit posts a write-back for the same id. A failure in either one
 * only raises a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.SettlementDetailBean;
import com.jy.logistics.contract.HomeFragmentForPolicyBuyerContract;
import com.jy.logistics.fragment.approle.HomeFragmentForPolicyBuyer;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

/**
 * [政策采购用户]
 */
public class HomeFragmentForPolicyBuyerPresenter extends BasePresenter<HomeFragmentForPolicyBuyer> implements HomeFragmentForPolicyBuyerContract.Presenter {
    public void getOrder(String id) {
        // id is joined straight into the query string and isUnLoad is fixed to false, so the id is
        // sent exactly as given.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/transport/ShippingApp/receiveOrderDetail?id="+id+"&isUnLoad=false", new HttpCallBack<SettlementDetailBean>() {
            @Override
            public void onSuccess(SettlementDetailBean list) {
                mView.setDetail(list);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });

    }

    public void submit(String id) {
        // POST with the id as the last path segment and no body. The parsed response is discarded
        // and only setBackSuccess is signalled.
        RetrofitManager.getRetrofitManager().post(mView, this, "api/transport/ShippingApp/buyPolicyWriteBack/" + id, new HttpCallBack<SettlementDetailBean>() {
            @Override
            public void onSuccess(SettlementDetailBean list) {
                mView.setBackSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
