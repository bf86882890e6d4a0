/*
 * Backs the carrier offer-price screen. It loads the carrier record and a first page of the
 * carrier's drivers and cars to pick from. It then checks a chosen driver and car pair and submits
 * the price offer. Each method sends one request through RetrofitManager, passing mView and this,
 * and reports back only by calling a setter on mView; most failures become a toast. The presenter
 * keeps no fields, so the picked driver and car live in the view and come back into checkAppoint
 * and sendPrice as arguments.
 */
package com.jy.logistics.presenter;

import android.widget.TextView;

import com.jy.logistics.activity.CarrierOfferPriceActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarrierCarInfoBean;
import com.jy.logistics.bean.CarrierDriverInfoBean;
import com.jy.logistics.bean.CarrierInfoBean;
import com.jy.logistics.bean.ChooseBankBean;
import com.jy.logistics.bean.GoodsSupplyBean;
import com.jy.logistics.bean.RelateOrganizeBean;
import com.jy.logistics.contract.CarrierOfferPriceActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.vondear.rxtool.RxTimeTool;

import java.util.HashMap;
import java.util.Map;

public class CarrierOfferPriceActivityPresenter extends BasePresenter<CarrierOfferPriceActivity> implements CarrierOfferPriceActivityContract.Presenter {
    /**
     * Fetches one carrier by appending carrierId to the path, and hands the bean to setInfo
     * unchanged.
     */
    public void getInfo(String carrierId) {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/Carrier/" + carrierId, new HttpCallBack<CarrierInfoBean>() {
            @Override
            public void onSuccess(CarrierInfoBean result) {
                mView.setInfo(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Asks for the first page of up to 20 drivers under the organize id in diverId. The keyword
     * goes in only when searchData is non-empty, so an empty search sends no keyword key at all.
     * textView and diverId play no part in the request but are passed back to setDriver, so the
     * view can tell which field the result belongs to.
     */
    public void getDriver(TextView textView, String diverId, String searchData,int useNature) {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", 1);
        params.put("pageSize", "20");
        params.put("onWayMark","0");
        params.put("baseOrganize", diverId);
        if (!"".equals(searchData)) {
            params.put("keyword", searchData);
        }
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/appDriver/listByCarrierId", params, new HttpCallBack<CarrierDriverInfoBean>() {
            @Override
            public void onSuccess(CarrierDriverInfoBean result) {
                mView.setDriver(result, textView, diverId);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Runs the same first-page query as getDriver, but for cars and with useNature added to the
     * filter; textView and carId are passed through to setCar.
     */
    public void getCar(TextView textView, String carId, String searchData,int useNature) {
        Map<String, Object> params1 = new HashMap<>();
        params1.put("currentPage", 1);
        params1.put("pageSize", "20");
        params1.put("onWayMark","0");
        params1.put("baseOrganize", carId);
        if (!"".equals(searchData)) {
            params1.put("keyword", searchData);
        }
        params1.put("useNature",useNature);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarApp/listByCarrierId", params1, new HttpCallBack<CarrierCarInfoBean>() {
            @Override
            public void onSuccess(CarrierCarInfoBean result) {
                mView.setCar(result, textView, carId);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Builds the offer body from the goods-supply detail, the current time as robTime, the typed
     * price and tax, and the optional driver and car.
     */
    public void sendPrice(String priceInput, GoodsSupplyBean.ListBean detail, CarrierDriverInfoBean.ListBean chooseDriver, CarrierCarInfoBean.ListBean chooseCar,String taxInput) {

        Map<String,Object> parmas = new HashMap<>();
        parmas.put("shipId",detail.getShipId());
        parmas.put("shipNumber",detail.getShipNumber());
        parmas.put("accepType",detail.getAccepType());
        String time = RxTimeTool.getCurTimeString();
        parmas.put("robTime",time);
        // priceInput must parse as a double, or NumberFormatException is thrown before any request
        // is sent.
        parmas.put("robAmount",Double.parseDouble(priceInput));
        parmas.put("checkTime",detail.getCheckTime());
        parmas.put("taxRate",detail.getTaxRate());
        // The tax text may end in the yuan sign, which is stripped before parsing, so "12.5元"
        // becomes 12.5.
        parmas.put("actualAccountTaxMoney",Double.parseDouble(taxInput.replace("元","")));
        // Driver and car are optional here: a null choice leaves its keys out of the body.
        if (chooseDriver != null){
            parmas.put("archivesDriver",chooseDriver.getId());
            parmas.put("driverName",chooseDriver.getDriverName());
            parmas.put("driverMobile",chooseDriver.getMobile());
            parmas.put("driverIdentityNo",chooseDriver.getIdentityNo());
        }
        if (chooseCar != null){
            parmas.put("archivesCar",chooseCar.getId());
            parmas.put("licensePlateNo",chooseCar.getLicensePlateNo());
        }
        parmas.put("robData",detail.getId());

        RetrofitManager.getRetrofitManager().postwithjson(mView,this,"api/supplyhall/driverrob",parmas,new HttpCallBack<ChooseBankBean>(){
            @Override
            public void onSuccess(ChooseBankBean result) {
                mView.setSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
                // Unlike the loaders, a failed offer also calls setFail after the toast, so the
                // view learns the submission did not go through.
                mView.setFail();
            }
        });
    }


    /**
     * Checks the chosen driver and car together, passing both ids in the query, so both arguments
     * must be non-null. On success the five arguments go back unchanged to setCheckSuccess, and
     * the view gets the same offer data it checked. On failure only the message goes to
     * setCheckFail, with no toast.
     */
    public void checkAppoint(String priceInput, GoodsSupplyBean.ListBean detail, CarrierDriverInfoBean.ListBean chooseDriver, CarrierCarInfoBean.ListBean chooseCar,String taxInput) {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/CarrierApp/checkDriverCarInfo?driverId=" + chooseDriver.getId() + "&carId=" + chooseCar.getId(), new HttpCallBack<RelateOrganizeBean>() {
            @Override
            public void onSuccess(RelateOrganizeBean result) {
                mView.setCheckSuccess(priceInput,detail,chooseDriver,chooseCar,taxInput);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                mView.setCheckFail(error.getMessage());
            }
        });
    }
}
