/*
 * Drives the loading-dock fragment by turning each user action into one HTTP request through the
 * shared RetrofitManager instance, then passing the result back to the fragment held in mView.
 * Each method builds a fresh parameter map or URL and registers a callback. On success the
 * callback calls exactly one view method. On failure every callback toasts the error message, and
 * only the car-list request also notifies the view. The presenter keeps no fields of its own, so
 * the fragment decides the order and the arguments of these calls.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.OversidePortAreaBean;
import com.jy.logistics.bean.OversidePortBean;
import com.jy.logistics.bean.OversidePortCarBean;
import com.jy.logistics.bean.OversidePortWaitBean;
import com.jy.logistics.contract.OversidePortFragmentContract;
import com.jy.logistics.fragment.approle.OversidePortFragment;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class OversidePortFragmentPresenter extends BasePresenter<OversidePortFragment>
        implements OversidePortFragmentContract.Presenter {

    /**
     * Lists the enabled docks of one storeZone in a single request. currentPage 1 together with a
     * pageSize of "10000" asks for everything at once, so nothing pages further. pageSize goes
     * into the map as a string, while currentPage and enabledMark go in as ints.
     */
    public void getOversidePort(String bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", "10000");
        map.put("enabledMark", 1);
        map.put("storeZone", bean);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/LoadingDock/list", map, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean bean) {
                // The parsed OversidePortBean reaches the view unchanged; nothing is filtered or
                // sorted here.
                mView.setOversidePort(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Sends the whole dock record back, copied field by field from the list item. Only closedMark
     * is changed. Because lastModifyTime is echoed exactly as read, the bean should come from the
     * most recent dock list.
     */
    public void openclose(OversidePortBean.ListBean bean) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Worked case for the toggle below: a closedMark of 1 sends 0, and any other value, such
        // as 0, sends 1.
        paramsMap.put("id", bean.getId());
        paramsMap.put("dockCode", bean.getDockCode());
        paramsMap.put("dockName", bean.getDockName());
        paramsMap.put("baseOrganize", bean.getBaseOrganize());
        paramsMap.put("storeDoc", bean.getStoreDoc());
        paramsMap.put("storeZone", bean.getStoreZone());
        // Toggle the dock's closed state
        paramsMap.put("closedMark", bean.getClosedMark() == 1? 0: 1);
        paramsMap.put("enabledMark", bean.getEnabledMark());
        paramsMap.put("lastModifyTime", bean.getLastModifyTime());

        RetrofitManager.getRetrofitManager().putwithjson(mView, this, "api/basearchives/LoadingDock/closed", paramsMap, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean bean) {
                // The view receives the closedMark that was sent, not a value from the response.
                // The Integer cast holds because the ternary's int was autoboxed when it was put
                // into the map.
                mView.setOpenCloseSuccess((Integer) paramsMap.get("closedMark"));
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * The argument is appended straight onto the URL path with no encoding and no body. Unlike the
     * other requests here, a failure also calls setCarListFail after the toast.
     */
    public void getCarList(String bean) {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/transport/DelivbillBLineup/list/" + bean, new HttpCallBack<OversidePortCarBean>() {
            @Override
            public void onSuccess(OversidePortCarBean bean) {
                mView.setCarList(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
                mView.setCarListFail();
            }
        });
    }

    /**
     * Posts the unlplace and pk_partition values. This method uses the snake_case pk_partition
     * key, while getAllWaitCar and getHaveCar send pkPartition. Success ignores the response body
     * and only signals getPortSuccess.
     */
    public void getPort(String bean, String pk_partition) {
        Map<String, Object> map = new HashMap<>();
        map.put("pk_partition", pk_partition);
        map.put("unlplace", bean);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineup/call/", map, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean bean) {
                mView.getPortSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Ends in the same getPortSuccess callback as getPort but posts to a different endpoint. All
     * four strings are sent exactly as given, including checkTime.
     */
    public void directGetPort(String id, String logisticsDelivbillH, String checkTime, String unlplace) {
        Map<String, Object> map = new HashMap<>();
        map.put("unlplace", unlplace);
        map.put("id", id);
        map.put("logisticsDelivbillH", logisticsDelivbillH);
        map.put("checkTime", checkTime);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineup/AppAppointCall/", map, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean bean) {
                mView.getPortSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Lists enabled store zones for one organization, with tranType fixed at 2. It uses the same
     * single-page settings of page 1 with up to 10000 rows.
     */
    public void getArea(String org) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", "10000");
        map.put("enabledMark", 1);
        map.put("baseOrganize", org);
        map.put("tranType", 2);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/StoreZone/list", map, new HttpCallBack<OversidePortAreaBean>() {
            @Override
            public void onSuccess(OversidePortAreaBean bean) {
                mView.setArea(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Sends only the row id and its lastModifyTime. cancelCar and deleteCar build the identical
     * body and share the same setControlSuccess callback, differing only in the endpoint.
     */
    public void startCar(String id, String lastModifyTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("lastModifyTime", lastModifyTime);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineup/startLoading", map, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean bean) {
                mView.setControlSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * taxRegistrationNeed is never sent to the server. The callback captures it and hands it to
     * setControlSuccessForEnd, so the view gets back exactly the value it passed in.
     */
    public void endCar(String id, String lastModifyTime, String taxRegistrationNeed) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("lastModifyTime", lastModifyTime);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineup/endLoading", map, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean bean) {
                mView.setControlSuccessForEnd(taxRegistrationNeed);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Same body and callback as startCar, posted to the cancel endpoint.
     */
    public void cancelCar(String id, String lastModifyTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("lastModifyTime", lastModifyTime);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineup/cancelLoading", map, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean bean) {
                mView.setControlSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Same body and callback as startCar, posted to the delete endpoint.
     */
    public void deleteCar(String id, String lastModifyTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("lastModifyTime", lastModifyTime);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineup/deleteLoading", map, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean bean) {
                mView.setControlSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Fetches the waiting list for a partition as one page of up to 10000 rows, posting to the
     * stayList path with its trailing slash.
     */
    public void getAllWaitCar(String bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("pkPartition", bean);
        map.put("currentPage", 1);
        map.put("pageSize", "10000");

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineup/stayList/", map, new HttpCallBack<OversidePortWaitBean>() {
            @Override
            public void onSuccess(OversidePortWaitBean bean) {
                mView.setAllCar(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Reuses the stayList path with the id appended after the slash. The body carries only a
     * keyword built from plateNum. The result goes to setPlateNum rather than setAllCar.
     */
    public void getPlateNum(String id, String plateNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", plateNum);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineup/stayList/" + id, map, new HttpCallBack<OversidePortWaitBean>() {
            @Override
            public void onSuccess(OversidePortWaitBean bean) {
                mView.setPlateNum(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void getHaveCar(String bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("pkPartition", bean);

        // The response body is parsed straight into an Integer and passed to setHaveCar. On
        // failure the view is not updated.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineup/stayCount", map, new HttpCallBack<Integer>() {
            @Override
            public void onSuccess(Integer bean) {
                mView.setHaveCar(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
