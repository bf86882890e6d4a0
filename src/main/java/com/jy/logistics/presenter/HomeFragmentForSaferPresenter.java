/*
 * Backs HomeFragmentForSafer with four independent requests: an order detail lookup, the list of
 * lifting types, the Railing list of an organisation and a manual lift submission. Each success
 * hands its bean to a matching view method. Each failure clears loading and shows the error as a
 * toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.SaferDoorBean;
import com.jy.logistics.bean.SaferTypeBean;
import com.jy.logistics.bean.SettlementDetailBean;
import com.jy.logistics.contract.HomeFragmentForSaferContract;
import com.jy.logistics.fragment.HomeFragmentForSafer;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragmentForSaferPresenter extends BasePresenter<HomeFragmentForSafer> implements HomeFragmentForSaferContract.Presenter {
    public void getOrder(String taskNum) {
        // taskNum is concatenated unencoded as the id query value, and isUnLoad is fixed to false.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/transport/ShippingApp/receiveOrderDetail?id=" + taskNum + "&isUnLoad=false",new HttpCallBack<SettlementDetailBean>() {
            @Override
            public void onSuccess(SettlementDetailBean result) {
                mView.setDetail(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorCode) {
                mView.hideLoading();
                EToastUtils.show(errorCode.getMessage());
            }
        });
    }

    public void getType() {
        // The callback is typed to a List of SaferTypeBean, which is passed to setType as is.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/transport/AccessCar/liftingType",new HttpCallBack<List<SaferTypeBean>>() {
            @Override
            public void onSuccess(List<SaferTypeBean> result) {
                mView.setType(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorCode) {
                mView.hideLoading();
                EToastUtils.show(errorCode.getMessage());
            }
        });
    }

    public void getDoor(String code) {
        Map<String,Object> map = new HashMap<>();
        map.put("baseOrganize", code);
        // Only entries with enabledMark 1 are requested, for the organisation code given.
        map.put("enabledMark", 1);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/Railing/list",map,new HttpCallBack<SaferDoorBean>() {
            @Override
            public void onSuccess(SaferDoorBean result) {
                mView.setDoor(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorCode) {
                mView.hideLoading();
                EToastUtils.show(errorCode.getMessage());
            }
        });
    }

    /**
     * Posts the access id, order id, lifting type and reason to artificialLiftingRod. The reply is
     * parsed as SaferDoorBean but not read, and the view is only told setSuccess.
     */
    public void submit(String id, String orderId, String type, String reason) {
        Map<String,Object> map = new HashMap<>();
        map.put("accessId", id);
        map.put("logisticsDelivbillH", orderId);
        map.put("liftingType", type);
        map.put("reason", reason);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/AccessCar/artificialLiftingRod",map,new HttpCallBack<SaferDoorBean>() {
            @Override
            public void onSuccess(SaferDoorBean result) {
                mView.setSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorCode) {
                mView.hideLoading();
                EToastUtils.show(errorCode.getMessage());
            }
        });
    }
}
