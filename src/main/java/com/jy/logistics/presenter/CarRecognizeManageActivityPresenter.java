/*
 * Handles vehicle management for a driver: loading the car list, loading cars filtered by carType
 * 1 or 2 for a picker, and posting bind, unbind and default actions. Lists go back through
 * setCarList or setChooseCar, while each write action calls setRefresh on success so the view
 * reloads its data. Every failure shows the error message as a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.info_for_car.CarManageForDriverActivity;
import com.jy.logistics.base.BaseBean;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarManageListBean;
import com.jy.logistics.contract.CarRecognizeManageActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CarRecognizeManageActivityPresenter extends BasePresenter<CarManageForDriverActivity> implements CarRecognizeManageActivityContract.Presenter {

    /**
     * Fetches the unfiltered car list and passes the whole reply to setCarList.
     */
    public void getList() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/CarApp/list",new HttpCallBack<CarManageListBean>(){

            @Override
            public void onSuccess(CarManageListBean model) {
                mView.setCarList(model);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Requests only cars with carType=1; the caller's i is not sent but is passed back to
     * setChooseCar with the constant 1, letting the view match the reply to the request that
     * started it.
     */
    public void getqianyin(String i) {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/CarApp/list?carType=1",new HttpCallBack<CarManageListBean>(){

            @Override
            public void onSuccess(CarManageListBean model) {
                mView.setChooseCar(i,model,1);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Same as getqianyin but filters on carType=2 and tags the reply with 2, so each constant must
     * stay paired with its query.
     */
    public void getgua(String i) {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/CarApp/list?carType=2",new HttpCallBack<CarManageListBean>(){

            @Override
            public void onSuccess(CarManageListBean model) {
                mView.setChooseCar(i,model,2);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Sends carId through post rather than postwithjson, and on success only triggers setRefresh,
     * leaving the BaseBean reply unused.
     */
    public void bindDriver(String s) {
        Map<String,String> map=new HashMap<>();
        map.put("carId",s);
        RetrofitManager.getRetrofitManager().post(mView, this, "api/basearchives/CarApp/bindDriver",map, new HttpCallBack<BaseBean>() {

            @Override
            public void onSuccess(BaseBean model) {
                mView.setRefresh();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Mirror of bindDriver against the unbind endpoint; the reply type differs but is likewise
     * ignored.
     */
    public void unbindDriver(String s) {
        Map<String,String> map=new HashMap<>();
        map.put("carId",s);
        RetrofitManager.getRetrofitManager().post(mView, this, "api/basearchives/CarApp/unbindDriver",map, new HttpCallBack<CarManageListBean>() {

            @Override
            public void onSuccess(CarManageListBean model) {
                mView.setRefresh();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Sends the car id under the key id, unlike the other actions here, which use carId, to the
     * default endpoint.
     */
    public void isuseCar(String i) {
        Map<String,String> map=new HashMap<>();
        map.put("id",i);
        RetrofitManager.getRetrofitManager().post(mView, this, "api/basearchives/CarApp/default",map, new HttpCallBack<CarManageListBean>() {

            @Override
            public void onSuccess(CarManageListBean model) {
                mView.setRefresh();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }


    /**
     * Pairs a car with a trailer: i goes out as carId and s as trailerId, so swapping the
     * arguments would send the ids under the wrong keys.
     */
    public void bindCar(String i,String s) {

        Map<String,String> map=new HashMap<>();
        map.put("carId",i);
        map.put("trailerId",s);
        RetrofitManager.getRetrofitManager().post(mView, this, "api/basearchives/CarApp/bindTrailer",map, new HttpCallBack<CarManageListBean>() {

            @Override
            public void onSuccess(CarManageListBean model) {
                mView.setRefresh();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Takes the same two ids in the same order as bindCar but targets unbindTrailer, and on
     * success the view refreshes.
     */
    public void unbindCar(String i, String s) {

        Map<String,String> map=new HashMap<>();
        map.put("carId",i);
        map.put("trailerId",s);

        RetrofitManager.getRetrofitManager().post(mView, this, "api/basearchives/CarApp/unbindTrailer",map, new HttpCallBack<CarManageListBean>() {

            @Override
            public void onSuccess(CarManageListBean model) {
                mView.setRefresh();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
