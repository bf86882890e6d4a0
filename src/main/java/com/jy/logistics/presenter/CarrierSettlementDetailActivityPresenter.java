/*
 * Serves the settlement detail screen: it loads the lines of one billing record and can void that
 * record. Each method sends one request and reports through mView, and errors only show a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.CarrierSettlementDetailActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.SettlementBean;
import com.jy.logistics.contract.CarrierSettlementDetailActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.jy.logistics.widget.dialog.SureCancelDialog;

import java.util.HashMap;
import java.util.Map;

public class CarrierSettlementDetailActivityPresenter extends BasePresenter<CarrierSettlementDetailActivity> implements CarrierSettlementDetailActivityContract.Presenter {
    /**
     * Posts to the billing path with the id appended and a page size of 1000. Only
     * result.getList() reaches setData; the rest of the bean is dropped.
     */
    public void getDetail(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize",1000);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/LogisticsBilling/"+id, params, new HttpCallBack<SettlementBean>() {
            @Override
            public void onSuccess(SettlementBean result) {
                mView.setData(result.getList());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Voids a billing by id with a PUT. The dialog plays no part in the request but is handed to
     * removeSuccess, so the view can act on it. On failure the dialog is not passed back, and only
     * the toast shows.
     */
    public void remove(String id, SureCancelDialog sureCancelDialog) {
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);

        RetrofitManager.getRetrofitManager().putwithjson(mView,this,"api/transport/LogisticsBilling/invalid",params,new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                mView.removeSuccess(sureCancelDialog);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
