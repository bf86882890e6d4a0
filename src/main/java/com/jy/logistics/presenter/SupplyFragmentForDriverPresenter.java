/*
 * Presenter for the driver supply screen. getOrganize stores the current user's organization data
 * in shared static state, and getCount fetches record counts for the same kind of filters the
 * driver tabs use. Count results go to the view's setCount, and count failures show a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.AppConstant;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.RelateOrganizeBean;
import com.jy.logistics.bean.SearchData;
import com.jy.logistics.contract.SupplyFragmentForDriverContract;
import com.jy.logistics.fragment.SupplyFragmentForDriver;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class SupplyFragmentForDriverPresenter extends BasePresenter<SupplyFragmentForDriver> implements SupplyFragmentForDriverContract.Presenter {

    @Override
    public void getOrganize() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/oauth/CurrentUser", new HttpCallBack<RelateOrganizeBean>() {
            @Override
            public void onSuccess(RelateOrganizeBean relateOrganizeBean) {
                // The reply is kept in the static AppConstant.organizeBean, where any code in the
                // app can read it. A failed request leaves the previous value in place without a
                // message.
                AppConstant.organizeBean = relateOrganizeBean;
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {

            }
        });
    }

    @Override
    public void getCount(SearchData searchData) {
        // The map matches the driver tab list filter but has no paging and adds tranType.
        // getTonnage and getOrgId must not return null.
        Map<String, Object> map = new HashMap<>();
        map.put("arrivalAddress", searchData.getEndAdd());
        map.put("keyword", searchData.getSearchStr());
        map.put("takeGoodstimeRange", new String[]{"".equals(searchData.getUploadStartTime()) ? "" :(searchData.getUploadStartTime() + " 00:00:00"),
                                                   "".equals(searchData.getUploadEndTime()) ? "" : (searchData.getUploadEndTime() + " 23:59:59")});
        // The end-time range is sent without time-of-day suffixes. Only the pickup range is
        // widened to whole days.
        map.put("endTimeRange", new String[]{searchData.getUnloadStartTime()=="" ? "" :(searchData.getUnloadStartTime()),
                                            searchData.getUnloadEndTime()=="" ? "" : (searchData.getUnloadEndTime())});
        map.put("deleteMark", 0);
        map.put("enabledMark", 1);
        if (!searchData.getTonnage().equals("")){
            map.put("tonnage", searchData.getTonnage());
        }
        if (!searchData.getOrgId().equals("")){
            map.put("baseOrganizes", new String[]{searchData.getOrgId()});
        }
        map.put("tranType", searchData.getTranType());

        // The reply is a map from string keys to integer counts, handed to setCount unchanged.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/supplyhall/RobData/robDataCount/0,1,2", map, new HttpCallBack<HashMap<String, Integer>>() {
            @Override
            public void onSuccess(HashMap<String, Integer> lists) {
                mView.setCount(lists);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
