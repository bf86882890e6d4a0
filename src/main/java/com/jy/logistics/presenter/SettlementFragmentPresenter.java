/*
 * Pages through orders for settlement and confirms adjusted freight for the settlement fragment.
 * getList turns the SearchData filters into a request body with a fixed page size of 5, and mId
 * picks the list variant as a path segment. sureAdjust confirms the freight of a single order.
 * Their results go to setData and setAdjust respectively, and failures only show a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.SearchData;
import com.jy.logistics.bean.SettlementBean;
import com.jy.logistics.contract.SettlementFragmentContract;
import com.jy.logistics.fragment.SettlementFragment;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class SettlementFragmentPresenter extends BasePresenter<SettlementFragment>
        implements SettlementFragmentContract.Presenter {
    /**
     * mIndex is the page number sent as currentPage; with 5 rows per page, mIndex 3 covers rows 11
     * to 15. data must be non-null because its getters are read directly.
     */
    public void getList(final int mIndex, final int mId, SearchData data) {
        Map<String, Object> body = new HashMap<>();
        body.put("currentPage", mIndex);
        body.put("pageSize", 5);
        body.put("keyword", data.getSearchStr());
        body.put("receiveRegionName", data.getEndAdd());
        // shippingDateRange is always a two-element array of the start and end upload times taken
        // from SearchData.
        body.put("shippingDateRange", new String[]{data.getUploadStartTime() == "" ? "" : data.getUploadStartTime(), data.getUploadEndTime() == "" ? "" : data.getUploadEndTime()});
        body.put("baseOrganize", data.getOrgId());
        body.put("paymentType", data.getPayType());

        RetrofitManager.getRetrofitManager().postwithjson(mView, this,"api/transport/ShippingApp/receiveOrderListForSettle/" + mId, body, new HttpCallBack<SettlementBean>() {
            @Override
            public void onSuccess(SettlementBean bean) {
                mView.setData(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Sends only the id and the caller's checkTime. The returned SettlementBean is not read, and
     * success only calls setAdjust.
     */
    public void sureAdjust(String id, String checkTime) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("checkTime", checkTime);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this,"api/transport/ShippingApp/confirmFreight", body, new HttpCallBack<SettlementBean>() {
            @Override
            public void onSuccess(SettlementBean bean) {
                mView.setAdjust();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
