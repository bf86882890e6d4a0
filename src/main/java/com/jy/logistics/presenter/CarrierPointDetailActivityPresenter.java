/*
 * Loads one page of score records for a carrier, ten per page, filtered by the search form's date
 * range and an optional organization, and passes the result to setPoint; a failure shows a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.CarrierPointDetailActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.PointDetailBean;
import com.jy.logistics.bean.SearchData;
import com.jy.logistics.contract.CarrierPointDetailActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CarrierPointDetailActivityPresenter extends BasePresenter<CarrierPointDetailActivity> implements CarrierPointDetailActivityContract.Presenter {
    public void getPoint(int currentPage, String carrierId, SearchData res) {
        Map<String,Object> params = new HashMap<>();
        params.put("currentPage",currentPage);
        params.put("pageSize",10);
        params.put("archivesCarrier",carrierId);
        // Dates are widened to whole days: start day D becomes "D 00:00:00" and end day D becomes
        // "D 23:59:59". An empty date stays empty, so the array always has two entries.
        params.put("creatorTimeRange",new String[]{("".equals(res.getUploadStartTime()) ? "" : res.getUploadStartTime()+" 00:00:00"),("".equals(res.getUploadEndTime())?"":res.getUploadEndTime()+" 23:59:59")});
        // getOrgId must be non-null here. An empty id leaves out the organization filter; any
        // other id is sent as a one-element array.
        if(!res.getOrgId().equals("")){
            params.put("baseOrganizes",new String[]{res.getOrgId()});
        }
        RetrofitManager.getRetrofitManager().postwithjson(mView,this,"api/basearchives/ArchivesCarrierScoreRecord/list",params,new HttpCallBack<PointDetailBean>() {
            @Override
            public void onSuccess(PointDetailBean result) {
                mView.setPoint(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
