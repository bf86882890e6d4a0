/*
 * Sends the screen's queue requests for one waybill and passes the results back to the bound view.
 * getList fetches the queue detail list, getZhuangXieKouList fetches the enabled loading docks of
 * a store zone, and appAppointCall and appCancleAppointCall post maps built by the caller. Each
 * request goes through RetrofitManager.postwithjson with mView and this. Each success calls back
 * into mView. A failure only shows the error message as a toast, so the view gets no failure
 * callback.
 */
package com.jy.logistics.presenter.jiangxi_jiaohao;

import android.text.TextUtils;

import com.jy.logistics.activity.jiangxi_jiaohao.DuoWuLiaoJiaoHaoActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.OversidePortBean;
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiYunDanXiangQingBean;
import com.jy.logistics.contract.jiangxi_jiaohao.DuoWuLiaoJiaoHaoActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DuoWuLiaoJiaoHaoActivityPresenter extends BasePresenter<DuoWuLiaoJiaoHaoActivity> implements DuoWuLiaoJiaoHaoActivityContract.Presenter {
    /**
     * Builds the JSON body from the waybill key and the organization, posts it to lineUpInfo, and
     * passes the returned list to setList unchanged.
     */
    @Override
    public void getList(String logisticsDelivbillH, String baseOrganize, String virtualPartition, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("logisticsDelivbillH", logisticsDelivbillH);
        map.put("baseOrganize", baseOrganize);
        // Optional filters are left out of the body when they are null or empty. For example,
        // passing "" for type sends only logisticsDelivbillH, baseOrganize and virtualPartition.
        if (!TextUtils.isEmpty(virtualPartition)) {
            map.put("virtualPartition", virtualPartition);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineupApp/lineUpInfo", map, new HttpCallBack<List<JiangXiYunDanXiangQingBean>>() {
            @Override
            public void onSuccess(List<JiangXiYunDanXiangQingBean> bean) {
                mView.setList(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });


    }

    /**
     * Asks for page 1 with a page size of 10000, so one call covers the enabled docks of
     * storeZone. pageSize goes in as a string, while currentPage and enabledMark are integers.
     */
    @Override
    public void getZhuangXieKouList(String storeZone) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", "10000");
        map.put("enabledMark", 1);
        map.put("storeZone", storeZone);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/LoadingDock/list", map, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean bean) {
                mView.setZhuangXieKouList(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Posts the caller's map as it is, with no keys added. On success it shows a fixed toast and
     * then calls setJiaoHaoSuccess.
     */
    @Override
    public void appAppointCall(HashMap<String, Object> map) {
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineupApp/appAppointCall", map, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean bean) {
                EToastUtils.show("叫号成功");
                mView.setJiaoHaoSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Works like appAppointCall against the cancel endpoint and reports back through
     * setQuXiaoJiaoHaoSuccess.
     */
    @Override
    public void appCancleAppointCall(HashMap<String, Object> map) {
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineupApp/appCancleAppointCall", map, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean bean) {
                EToastUtils.show("取消叫号成功");
                mView.setQuXiaoJiaoHaoSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
