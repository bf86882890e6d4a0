/*
 * Presenter for a dock and vehicle-queue screen that fetches waiting vehicles, docks, zones and
 * queued vehicles, toggles a dock's closed state, assigns docks and drives the loading steps for a
 * queued vehicle. Each method builds its request body or path and sends it through the shared
 * RetrofitManager instance, passing the view and this presenter along with the callback. The
 * callback hands the parsed result, or just a success signal, to a matching setter on mView. Every
 * failure path hides the loading state and shows the error message in a toast, and getCarList also
 * tells the view that the list failed.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.OversidePortActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.OversidePortAreaBean;
import com.jy.logistics.bean.OversidePortBean;
import com.jy.logistics.bean.OversidePortCarBean;
import com.jy.logistics.bean.OversidePortWaitBean;
import com.jy.logistics.contract.OversidePortActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能 : 出厂控制
 */
public class OversidePortActivityPresenter extends BasePresenter<OversidePortActivity> implements OversidePortActivityContract.Presenter {

    /**
     * 获取待排队车辆（按车牌关键字）
     */
    public void getPlateNum(String id, String keyword) {
        // The id goes into the URL path and only the keyword travels in the JSON body, so an empty
        // keyword still sends a request for that id.
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineup/stayList/" + id, params,
                new HttpCallBack<OversidePortWaitBean>() {
                    @Override
                    public void onSuccess(OversidePortWaitBean result) {
                        mView.setPlateNum(result);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        mView.hideLoading();
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * 获取出厂码头名称
     */
    public void getOversidePort(String storeZone) {
        // currentPage and enabledMark are sent as numbers while pageSize is sent as the string
        // "10000", so one page covers up to 10000 docks in the given zone.
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", 1);
        params.put("pageSize", "10000");
        params.put("enabledMark", 1);
        params.put("storeZone", storeZone);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/LoadingDock/list", params,
                new HttpCallBack<OversidePortBean>() {
                    @Override
                    public void onSuccess(OversidePortBean result) {
                        mView.setOversidePort(result);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        mView.hideLoading();
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * 修改码头的开放关闭状态
     */
    public void openclose(final OversidePortBean.ListBean code) {
        // The map is final so the anonymous success callback can read closedMark back out of it
        // after the request returns.
        final Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", code.getId());
        paramsMap.put("dockCode", code.getDockCode());
        paramsMap.put("dockName", code.getDockName());
        paramsMap.put("baseOrganize", code.getBaseOrganize());
        paramsMap.put("storeDoc", code.getStoreDoc());
        paramsMap.put("storeZone", code.getStoreZone());
        // Flips the dock's closed mark: a current value of 1 sends 0, and any other value (0 or
        // otherwise) sends 1.
        paramsMap.put("closedMark", code.getClosedMark() == 1 ? 0 : 1);  //开放 关闭
        paramsMap.put("enabledMark", code.getEnabledMark());
        paramsMap.put("lastModifyTime", code.getLastModifyTime());
        // Every other dock field is copied unchanged from the bean, including lastModifyTime, and
        // only closedMark differs from what the view already holds.
        RetrofitManager.getRetrofitManager().putwithjson(mView, this, "api/basearchives/LoadingDock/closed", paramsMap, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean result) {
                // The view is given the value that was sent, not anything read from the response;
                // the cast holds because the ternary's int was autoboxed to Integer when it was
                // put into the map.
                mView.setOpenCloseSuccess((Integer) paramsMap.get("closedMark"));
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                mView.hideLoading();
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * 获取排队车辆信息
     */
    public void getCarList(String id) {
        // This is the only method in the class that calls showLoading; no success callback here
        // calls hideLoading.
        mView.showLoading();
        RetrofitManager.getRetrofitManager().get(mView, this, "api/transport/DelivbillBLineup/list/" + id, new HttpCallBack<OversidePortCarBean>() {

            @Override
            public void onSuccess(OversidePortCarBean result) {
                mView.setCarList(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                mView.hideLoading();
                EToastUtils.show(error.getMessage());
                // Unlike the other failure paths, this one also notifies the view that the list
                // failed, after the toast.
                mView.setCarListFail();
            }
        });
    }

    /**
     * 获取码头于与车辆分配
     */
    public void getPort(String unlplace, String pk_partition) {
        // Sends the unload place and partition key to the call endpoint; on success the view only
        // gets a signal and the response body is ignored.
        Map<String, Object> params = new HashMap<>();
        params.put("pk_partition", pk_partition);
        params.put("unlplace", unlplace);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineup/call/", params,
                new HttpCallBack<OversidePortBean>() {
                    @Override
                    public void onSuccess(OversidePortBean result) {
                        mView.getPortSuccess();
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        mView.hideLoading();
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * 进场直接分配码头
     */
    public void directGetPort(String id, String logisticsDelivbillH, String checkTime, String unlplace) {
        // Same success path as getPort, but it targets one queue entry by id together with its
        // delivery bill and check time.
        Map<String, Object> params = new HashMap<>();
        params.put("unlplace", unlplace);
        params.put("id", id);
        params.put("logisticsDelivbillH", logisticsDelivbillH);
        params.put("checkTime", checkTime);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineup/AppAppointCall/", params,
                new HttpCallBack<OversidePortBean>() {
                    @Override
                    public void onSuccess(OversidePortBean result) {
                        mView.getPortSuccess();
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        mView.hideLoading();
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * 获取出厂码头区域
     */
    public void getArea(String baseOrganize) {
        // Uses the same paging and enabled filter as getOversidePort, but filters zones by
        // organization instead of docks by zone.
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", 1);
        params.put("pageSize", "10000");
        params.put("enabledMark", 1);
        params.put("baseOrganize", baseOrganize);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/StoreZone/list", params,
                new HttpCallBack<OversidePortAreaBean>() {
                    @Override
                    public void onSuccess(OversidePortAreaBean result) {
                        mView.setArea(result);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        mView.hideLoading();
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * 开始装车
     */
    public void startCar(String id, String lastModifyTime) {
        // startCar, endCar, cancelCar and deleteCar send the same id and lastModifyTime body and
        // finish through setControlSuccess; they differ only in the endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("lastModifyTime", lastModifyTime);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineup/startLoading", params,
                new HttpCallBack<OversidePortBean>() {
                    @Override
                    public void onSuccess(OversidePortBean result) {
                        // The response body is not used; the view only learns that the action
                        // succeeded.
                        mView.setControlSuccess();
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        mView.hideLoading();
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * 结束装车
     */
    public void endCar(String id, String lastModifyTime) {
        // Ends loading for the queue entry, with the id and lastModifyTime taken from the caller
        // as given.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("lastModifyTime", lastModifyTime);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineup/endLoading", params,
                new HttpCallBack<OversidePortBean>() {
                    @Override
                    public void onSuccess(OversidePortBean result) {
                        mView.setControlSuccess();
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        mView.hideLoading();
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * 取消装车
     */
    public void cancelCar(String id, String lastModifyTime) {
        // Cancels loading for the queue entry; success and failure handling match startCar.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("lastModifyTime", lastModifyTime);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineup/cancelLoading", params,
                new HttpCallBack<OversidePortBean>() {
                    @Override
                    public void onSuccess(OversidePortBean result) {
                        mView.setControlSuccess();
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        mView.hideLoading();
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * 删除车辆信息
     */
    public void deleteCar(String id, String lastModifyTime) {
        // Posts to the deleteLoading endpoint with the same two fields; on success the view gets
        // the same signal it gets for the other loading actions.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("lastModifyTime", lastModifyTime);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineup/deleteLoading", params,
                new HttpCallBack<OversidePortBean>() {
                    @Override
                    public void onSuccess(OversidePortBean result) {
                        mView.setControlSuccess();
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        mView.hideLoading();
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

}
