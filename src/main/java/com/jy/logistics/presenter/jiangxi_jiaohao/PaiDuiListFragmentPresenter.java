/*
 * Drives the queue list fragment. It pages through queued entries by type, loads the enabled
 * loading docks of a store zone, and posts call, cancel-call and dock-assignment requests from
 * maps the fragment builds. Each request goes through RetrofitManager.postwithjson with mView and
 * this. Each success calls back into the fragment, while a failure only toasts the error message,
 * so the fragment is never told that a request failed.
 */
package com.jy.logistics.presenter.jiangxi_jiaohao;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.OversidePortBean;
import com.jy.logistics.bean.jiangxi_jiaohao.PaiDuiListBean;
import com.jy.logistics.contract.jiangxi_jiaohao.PaiDuiListContract;
import com.jy.logistics.fragment.jiangxi_jiaohao.PaiDuiListFragment;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PaiDuiListFragmentPresenter extends BasePresenter<PaiDuiListFragment> implements PaiDuiListContract.Presenter {

    /**
     * lineUpType becomes the last path segment; for example, lineUpType 2 posts to lineUpList/2.
     * The other arguments go in the body, and a fixed pageSize of 5 is sent whatever currentPage
     * is. keyword and virtualPartition are put in even when null or empty.
     */
    @Override
    public void getList(int lineUpType, String virtualPartition, int currentPage, String baseOrganize, String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("virtualPartition", virtualPartition);
        map.put("currentPage", currentPage);
        map.put("baseOrganize", baseOrganize);
        map.put("keyword", keyword);
        map.put("pageSize", 5);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineupApp/lineUpList/" + lineUpType, map, new HttpCallBack<PaiDuiListBean>() {
            @Override
            public void onSuccess(PaiDuiListBean bean) {
                mView.setList(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Same request as in DuoWuLiaoJiaoHaoActivityPresenter: page 1 with a size of 10000, so one
     * call covers the zone's enabled docks. pageSize is sent as a string and the other numbers as
     * integers.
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
     * Posts the fragment's map unchanged. On success it shows a fixed toast, then calls
     * setJiaoHaoSuccess.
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
     * The cancel counterpart of appAppointCall; on success it ends in setQuXiaoJiaoHaoSuccess.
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

    /**
     * Posts the fragment's map to designatedLoadingDock and ignores the response body. On success
     * it shows a fixed toast and then calls setZhiDingZhuangXieKouSuccess.
     */
    @Override
    public void designatedLoadingDock(HashMap<String, Object> map) {
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineupApp/designatedLoadingDock", map, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean bean) {
                EToastUtils.show("指定装卸口成功");
                mView.setZhiDingZhuangXieKouSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
