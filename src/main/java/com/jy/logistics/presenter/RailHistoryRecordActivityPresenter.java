/*
 * Backs the railing history screen. It loads lifting types, and the enabled railings of an
 * organization, as filter options. It then pages through access history filtered by the values
 * held in a SearchData.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.RailHistoryRecordActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.RailHistoryRecordBean;
import com.jy.logistics.bean.SaferDoorBean;
import com.jy.logistics.bean.SearchData;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;
import com.jy.logistics.contract.RailHistoryRecordActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RailHistoryRecordActivityPresenter extends BasePresenter<RailHistoryRecordActivity> implements RailHistoryRecordActivityContract.Presenter {

    /**
     * data must not be null, since its three filters are read directly. They are copied into
     * creatorTime, liftingType and accessId unchanged. currentPage is sent as text built from
     * page, and pageSize is fixed at 10.
     */
    public void getRailHistoryRecord(int page, SearchData data) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page + "");
        map.put("pageSize", "10");
        map.put("creatorTime",data.getRailDate());
        map.put("liftingType",data.getDoorType());
        map.put("accessId",data.getDoor());

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/AccessCar/historyList", map, new HttpCallBack<RailHistoryRecordBean>() {
            @Override
            public void onSuccess(RailHistoryRecordBean bean) {
                mView.setData(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * A GET with no parameters; the list of WuLiaoBean items goes straight to setType.
     */
    public void getType() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/transport/AccessCar/liftingType", new HttpCallBack<List<WuLiaoBean>>() {
            @Override
            public void onSuccess(List<WuLiaoBean> bean) {
                mView.setType(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Lists enabled railings for one organization with no paging keys. The SaferDoorBean result is
     * passed to setDoorData.
     */
    public void getDoor(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("baseOrganize", name);
        map.put("enabledMark", 1);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/Railing/list", map, new HttpCallBack<SaferDoorBean>() {
            @Override
            public void onSuccess(SaferDoorBean bean) {
                mView.setDoorData(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
