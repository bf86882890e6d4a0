/*
 * Loads paged lists of loading docks or public facilities for an organisation, and saves new
 * coordinates for one entry of either kind. Both list methods pass only ParkListBean.getList() to
 * setData. Both update methods take a single "latitude-longitude" string and split it on "-". On
 * success they call setSuccess with the row position and the two parts, so the view can update
 * that row without reloading. Every failure only shows a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.OversidePortBean;
import com.jy.logistics.bean.ParkListBean;
import com.jy.logistics.contract.LocationManageFragmentContract;
import com.jy.logistics.fragment.LocationManageFragment;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * [定位管理]
 */

public class LocationManageFragmentPresenter extends BasePresenter<LocationManageFragment> implements LocationManageFragmentContract.Presenter {
    /**
     * currentPage and pageSize are put as Integer values, not strings, unlike the other fields in
     * this document's request bodies.
     */
    public void getOverside(String organize,int currentPage,int pagesize) {
        Map paramsList = new HashMap();
        paramsList.put("currentPage", currentPage);
        paramsList.put("pageSize", pagesize);
        paramsList.put("baseOrganize", organize);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/LoadingDock/list", paramsList, new HttpCallBack<ParkListBean>() {
            @Override
            public void onSuccess(ParkListBean oversidePortBeans) {
                mView.setData(oversidePortBeans.getList());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }


    /**
     * Same body shape as getOverside, sent to the facilities list. setData receives no marker of
     * which list arrived, so the caller has to keep track of which one it asked for.
     */
    public void getPublic(String organize, int currentPage, int pageSize) {
        Map paramsList = new HashMap();
        paramsList.put("currentPage", currentPage);
        paramsList.put("pageSize", pageSize);
        paramsList.put("baseOrganize", organize);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/Facilities/list", paramsList, new HttpCallBack<ParkListBean>() {
            @Override
            public void onSuccess(ParkListBean oversidePortBeans) {
                mView.setData(oversidePortBeans.getList());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * location must contain "-" between latitude and longitude; for example, "30.52-114.31" sends
     * autonaviLatitude "30.52" and autonaviLongitude "114.31". Without a "-", reading index 1
     * throws ArrayIndexOutOfBoundsException before any request is made.
     */
    public void updateOverside(String id, String location, int position) {
        Map params = new HashMap();
        params.put("id", id);
        params.put("autonaviLatitude", location.split("-")[0]);
        params.put("autonaviLongitude", location.split("-")[1]);
        // A PUT updates the existing dock, which is identified by id.
        RetrofitManager.getRetrofitManager().putwithjson(mView, this, "api/basearchives/LoadingDock", params, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean s) {
                // position is not sent to the server; it is carried through the closure so the
                // view knows which row to refresh.
                mView.setSuccess(position,location.split("-")[0],location.split("-")[1]);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Uses the same split rule as updateOverside, but the keys are facilityLat and facilityLon and
     * the request goes to the facilities coordinate endpoint.
     */
    public void updatePublic(String id, String location, int position) {
        Map params = new HashMap();
        params.put("id", id);
        params.put("facilityLat", location.split("-")[0]);
        params.put("facilityLon", location.split("-")[1]);
        RetrofitManager.getRetrofitManager().putwithjson(mView, this, "/api/basearchives/Facilities/coordinate", params, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean s) {
                mView.setSuccess(position,location.split("-")[0],location.split("-")[1]);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
