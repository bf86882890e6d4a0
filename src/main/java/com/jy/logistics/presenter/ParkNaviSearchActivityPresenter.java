/*
 * Searches park facilities by keyword near a given location, 20 at a time, and hands each page's
 * list to the activity.
 */
package com.jy.logistics.presenter;

import com.amap.api.maps.model.LatLng;
import com.jy.logistics.activity.ParkNaviSearchActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.ParkListBean;
import com.jy.logistics.contract.ParkNaviSearchActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ParkNaviSearchActivityPresenter extends BasePresenter<ParkNaviSearchActivity> implements ParkNaviSearchActivityContract.Presenter {

    /**
     * latLng must not be null, because its longitude and latitude are read directly. Each is
     * turned into text by string concatenation, so it carries Java's default double formatting.
     * page goes into currentPage as an int, and the caller advances it to load later pages.
     */
    public void getData(String str, int page, LatLng latLng, String org) {
        Map<String, Object> map = new HashMap<>();
        map.put("facilityLon", latLng.longitude + "");
        map.put("facilityLat", latLng.latitude + "");
        map.put("keyword", str);
        map.put("baseOrganize", org);
        map.put("currentPage", page);
        map.put("pageSize", "20");

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/Facilities/parklist", map, new HttpCallBack<ParkListBean>() {
            @Override
            public void onSuccess(ParkListBean bean) {
                // Only the list is forwarded; the view must append or replace it depending on
                // which page was requested.
                mView.setData(bean.getList());
            }
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
