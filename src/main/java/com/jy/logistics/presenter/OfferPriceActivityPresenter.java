/*
 * Places a price offer on a goods listing. getDriverInfo and getCar load the driver profile and
 * the car list into the view. sendPrice posts an offer that combines the listing item, a
 * DriverInfoBean and a chosen car, and their getters are called directly, so all three must be
 * non-null. Both the success and the failure of an offer are reported back to the view.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.OfferPriceActivity;
import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarInfoBean;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarManageListBean;
import com.jy.logistics.bean.ChooseBankBean;
import com.jy.logistics.bean.DriverInfoBean;
import com.jy.logistics.bean.GoodsSupplyBean;
import com.jy.logistics.contract.OfferPriceActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.vondear.rxtool.RxTimeTool;

import java.util.HashMap;
import java.util.Map;

public class OfferPriceActivityPresenter extends BasePresenter<OfferPriceActivity> implements OfferPriceActivityContract.Presenter {
    public void getDriverInfo() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/appDriver/info", new HttpCallBack<DriverInfoBean>() {

            @Override
            public void onSuccess(DriverInfoBean data) {
                mView.setInfo(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {

            }
        });
    }

    public void getCar() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/CarApp/list", new HttpCallBack<CarManageListBean>() {
            @Override
            public void onSuccess(CarManageListBean data) {
                mView.setCarList(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * price is parsed with Double.parseDouble before any request is built, so non-numeric text
     * throws NumberFormatException and null throws NullPointerException; for example "12.5" is
     * sent as robAmount 12.5.
     */
    public void sendPrice(String price, GoodsSupplyBean.ListBean item, DriverInfoBean info, ShenLengCarInfoBean car) {
        Map<String, Object> map = new HashMap<>();
        map.put("shipId", item.getShipId());
        map.put("shipNumber", item.getShipNumber());
        map.put("accepType", item.getAccepType());
        // robTime is the device's current time, formatted as a string when the map is built.
        map.put("robTime", RxTimeTool.getCurTimeString());
        map.put("robAmount", Double.parseDouble(price));
        map.put("checkTime", item.getCheckTime());
        // Driver fields come from info and car fields from car, while robData carries the
        // listing's own id from item.
        map.put("archivesDriver", info.getId());
        map.put("driverName", info.getDriverName());
        map.put("driverMobile", info.getMobile());
        map.put("driverIdentityNo", info.getIdentityNo());
        map.put("archivesCar", car.getId());
        map.put("licensePlateNo", car.getLicensePlateNo());
        map.put("robData", item.getId());
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/supplyhall/driverrob", map, new HttpCallBack<ChooseBankBean>() {

            @Override
            public void onSuccess(ChooseBankBean data) {
                mView.setSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                // Unlike getCar, a failure here also calls setFail on the view before the toast.
                mView.setFail();
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
