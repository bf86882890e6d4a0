/*
 * Loads the park facility list for an organization and passes only the list part of the response
 * to the activity. Errors appear as a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.ParkNaviActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.ParkListBean;
import com.jy.logistics.contract.ParkNaviActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ParkNaviActivityPresenter extends BasePresenter<ParkNaviActivity> implements ParkNaviActivityContract.Presenter {

    /**
     * Sends baseOrganize and a pageSize of "1000" but no currentPage.
     */
    public void getData(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("baseOrganize", name);
        map.put("pageSize", "1000");

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/Facilities/parklist", map, new HttpCallBack<ParkListBean>() {
            @Override
            public void onSuccess(ParkListBean bean) {
                // Only bean.getList() reaches the view, so any other fields of the response are
                // dropped.
                mView.setData(bean.getList());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
