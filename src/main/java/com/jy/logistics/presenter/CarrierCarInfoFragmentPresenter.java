/*
 * Manages the carrier's bound cars. It lists them with a trailer filter and keyword, unbinds a car
 * from the carrier, and links or unlinks a trailer to a car. getqianyin and getgua fetch one large
 * page from the same list endpoint. They differ only in trailerMark and in the mode passed to
 * setChooseCar with the result and the given id. Unbind and the trailer calls use post with a
 * string map, and on success they only signal the view; failures show a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarManageListBean;
import com.jy.logistics.bean.CarrierCarInfoBean;
import com.jy.logistics.bean.CarrierDriverInfoBean;
import com.jy.logistics.contract.CarrierCarInfoFragmentContract;
import com.jy.logistics.fragment.CarrierCarInfoFragment;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CarrierCarInfoFragmentPresenter extends BasePresenter<CarrierCarInfoFragment> implements CarrierCarInfoFragmentContract.Presenter {


    @Override
    public void unbind(String carId) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        // Uses post with a string map rather than postwithjson, and the response body is not read.
        RetrofitManager.getRetrofitManager().post(mView, this, "api/basearchives/CarrierApp/unBindCar", map, new HttpCallBack<CarrierDriverInfoBean>() {
            @Override
            public void onSuccess(CarrierDriverInfoBean data) {
                mView.setUnbind();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorMessage) {
                EToastUtils.show(errorMessage.getMessage());
            }
        });
    }

    @Override
    public void getList(int i, int i1, String et_search) {
        // i is sent as the page number and i1 as trailerMark. The keyword is sent even when empty.
        Map<String, Object> param = new HashMap<>();
        param.put("currentPage", i);
        param.put("trailerMark", i1);
        param.put("keyword", et_search);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarrierApp/bindCarList", param, new HttpCallBack<CarrierCarInfoBean>() {
            @Override
            public void onSuccess(CarrierCarInfoBean data) {
                mView.setInfo(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorMessage) {
                EToastUtils.show(errorMessage.getMessage());
            }
        });
    }

    @Override
    public void getqianyin(String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("currentPage", 1);
        // A page size of 10000 makes one response hold up to that many bound cars with trailerMark
        // 0.
        param.put("pageSize", 10000);
        param.put("trailerMark", 0);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarrierApp/bindCarList", param, new HttpCallBack<CarrierCarInfoBean>() {
            @Override
            public void onSuccess(CarrierCarInfoBean data) {
                // Mode 1 tells setChooseCar the list came from trailerMark 0; getgua passes mode 2
                // for trailerMark 1.
                mView.setChooseCar(id, data, 1);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorMessage) {
                EToastUtils.show(errorMessage.getMessage());
            }
        });
    }

    @Override
    public void getgua(String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("currentPage", 1);
        param.put("pageSize", 10000);
        param.put("trailerMark", 1);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarrierApp/bindCarList", param, new HttpCallBack<CarrierCarInfoBean>() {
            @Override
            public void onSuccess(CarrierCarInfoBean data) {
                mView.setChooseCar(id, data, 2);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorMessage) {
                EToastUtils.show(errorMessage.getMessage());
            }
        });
    }

    @Override
    public void bindCar(String carid, String checkcarid) {
        Map<String, String> param = new HashMap<>();
        // carid is sent as carId and checkcarid as trailerId.
        param.put("carId", carid);
        param.put("trailerId", checkcarid);
        RetrofitManager.getRetrofitManager().post(mView, this, "api/basearchives/CarApp/bindTrailer", param, new HttpCallBack<CarManageListBean>() {
            @Override
            public void onSuccess(CarManageListBean data) {
                mView.setRefresh();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorMessage) {
                EToastUtils.show(errorMessage.getMessage());
            }
        });
    }


    @Override
    public void unbindCar(String carid, String checkcarid) {
        Map<String, String> param = new HashMap<>();
        param.put("carId", carid);
        param.put("trailerId", checkcarid);
        // Takes the same parameters as bindCar but goes to the unbind endpoint, and likewise only
        // calls setRefresh on success.
        RetrofitManager.getRetrofitManager().post(mView, this, "api/basearchives/CarApp/unbindTrailer", param, new HttpCallBack<CarManageListBean>() {
            @Override
            public void onSuccess(CarManageListBean data) {
                mView.setRefresh();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorMessage) {
                EToastUtils.show(errorMessage.getMessage());
            }
        });
    }
}
