/*
 * Presenter for the merged-dispatch screen. It offers the same driver and car lookups as the
 * add-dispatch presenter, with the same fixed page-1, 20-row query. toCopyOrSave posts a
 * caller-built map to the merge endpoint and chooses the path suffix from the operation type. On
 * success it echoes that operation type back to the view. Failures only show the error message.
 */
package com.jy.logistics.presenter.paiche_jihua;

import com.jy.logistics.activity.paiche_jihua.PaiCheHeBingActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarrierCarInfoBean;
import com.jy.logistics.bean.CarrierDriverInfoBean;
import com.jy.logistics.bean.OversidePortBean;
import com.jy.logistics.contract.paiche_jihua.PaiCheHeBingActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PaiCheHeBingActivityPresenter extends BasePresenter<PaiCheHeBingActivity> implements PaiCheHeBingActivityContract.Presenter {

    public void getDriver(String baseOrganize, String keyword, boolean isSearch) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", "20");
        map.put("onWayMark", "0");
        map.put("baseOrganize", baseOrganize);
        // An empty keyword is left out of the body, but a null keyword is put as null.
        if (!"".equals(keyword)) {
            map.put("keyword", keyword);
        }
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/appDriver/listByCarrierId", map, new HttpCallBack<CarrierDriverInfoBean>() {
            @Override
            public void onSuccess(CarrierDriverInfoBean bean) {
                // The captured arguments are returned to the view with the driver result.
                mView.setDriver(bean, baseOrganize, isSearch);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void getCar(String baseOrganize, String keyword, boolean isSearch) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", "20");
        map.put("onWayMark", "0");
        map.put("baseOrganize", baseOrganize);
        if (!"".equals(keyword)) {
            map.put("keyword", keyword);
        }
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarApp/listByCarrierId", map, new HttpCallBack<CarrierCarInfoBean>() {
            @Override
            public void onSuccess(CarrierCarInfoBean bean) {
                mView.setCar(bean, baseOrganize, isSearch);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * operateType must be non-null, because equals is called on it directly. "copy" posts to
     * mergeDispatch/1, and any other value, such as "save", posts to mergeDispatch/0.
     */
    public void toCopyOrSave(String operateType, HashMap<String, Object> map) {
        String url;
        if (operateType.equals("copy")) {
            url = "api/transport/LargeOrderSupplyApp/mergeDispatch/1";
        } else {
            url = "api/transport/LargeOrderSupplyApp/mergeDispatch/0";
        }
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, map, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean bean) {
                // The view learns which of the two operations succeeded from the string it passed
                // in.
                mView.setCopyOrSave(operateType);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
