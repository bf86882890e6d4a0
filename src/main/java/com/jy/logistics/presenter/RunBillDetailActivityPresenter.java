/*
 * Backs the run bill detail screen, where an order is shown and a driver and vehicle are assigned
 * to it. getDetail loads the order with isUnLoad=false. getDriver and getCar each request the
 * first page of 20 drivers or vehicles for a carrier, with a keyword filter when one is given.
 * appoint posts the chosen driver and car against the order. The TextView, carrierId, isSearch and
 * tranType arguments are handed back to the view with each result so it can fill the right field
 * and mode.
 */
package com.jy.logistics.presenter;

import android.app.Dialog;
import android.widget.TextView;

import com.jy.logistics.activity.RunBillDetailActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarrierCarInfoBean;
import com.jy.logistics.bean.CarrierDriverInfoBean;
import com.jy.logistics.bean.SettlementDetailBean;
import com.jy.logistics.contract.RunBillDetailActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RunBillDetailActivityPresenter extends BasePresenter<RunBillDetailActivity>
        implements RunBillDetailActivityContract.Presenter {
    public void getDetail(String id) {
        // The id is joined into the query string as given, without encoding.
        RetrofitManager.getRetrofitManager().get(mView, this,"api/transport/ShippingApp/receiveOrderDetail?id=" + id + "&isUnLoad=false", new HttpCallBack<SettlementDetailBean>() {
            @Override
            public void onSuccess(SettlementDetailBean bean) {
                mView.setDetail(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Always page 1 with pageSize sent as the string "20" and onWayMark "0". An empty
     * currentDriver leaves out keyword, so the unfiltered first page comes back; any other value,
     * including null, is put as keyword. tranType is not sent here, only passed back to setDriver.
     */
    public void getDriver(TextView tvDriver, String carrierId, String currentDriver,boolean isSearch,int tranType) {
        Map<String, Object> body = new HashMap<>();
        body.put("currentPage", 1);
        body.put("pageSize", "20");
        body.put("onWayMark", "0");
        body.put("baseOrganize", carrierId);
        if(!"".equals(currentDriver)){
            body.put("keyword", currentDriver);
        }
        RetrofitManager.getRetrofitManager().postwithjson(mView, this,"api/basearchives/appDriver/listByCarrierId", body, new HttpCallBack<CarrierDriverInfoBean>() {
            @Override
            public void onSuccess(CarrierDriverInfoBean bean) {
                mView.setDriver(bean, tvDriver,carrierId,isSearch,tranType);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Builds the same body as getDriver, and also sends tranType as useNature.
     */
    public void getCar(TextView tvCar, String carrierId, String currentCar,boolean isSearch,int tranType) {
        Map<String, Object> body5 = new HashMap<>();
        body5.put("currentPage", 1);
        body5.put("pageSize", "20");
        body5.put("onWayMark", "0");
        body5.put("baseOrganize", carrierId);
        if(!"".equals(currentCar)){
            body5.put("keyword", currentCar);
        }
        body5.put("useNature",tranType);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this,"api/basearchives/CarApp/listByCarrierId", body5, new HttpCallBack<CarrierCarInfoBean>() {
            @Override
            public void onSuccess(CarrierCarInfoBean bean) {
                mView.setCar(bean, tvCar,carrierId,isSearch,tranType);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * checkTime is taken from the order's lastModifyTime, so settlementBean must be the order as
     * loaded by getDetail. insuranceMark is 1 only when insurance equals the literal "是",
     * otherwise 0. The dialog is not sent; it is handed to setAppointSuccess.
     */
    public void appoint(SettlementDetailBean settlementBean, CarrierDriverInfoBean.ListBean driverBean, CarrierCarInfoBean.ListBean carBean, Dialog dialog,String insurance) {
        Map<String, Object> body1 = new HashMap<>();
        body1.put("id", settlementBean.getId());
        body1.put("archivesCar", carBean.getId());
        body1.put("archivesDriver", driverBean.getId());
        body1.put("checkTime", settlementBean.getLastModifyTime());
        body1.put("insuranceMark", insurance.equals("是")?1:0);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this,"api/transport/ShippingApp/assignDriverAndVehicle", body1, new HttpCallBack<CarrierCarInfoBean>() {
            @Override
            public void onSuccess(CarrierCarInfoBean result) {
                mView.setAppointSuccess(dialog);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
