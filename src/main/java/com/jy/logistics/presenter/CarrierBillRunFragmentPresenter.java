/*
 * Drives the carrier's shipping order list. It fetches pages of orders filtered by a SearchData
 * and a send status, looks up drivers and cars to pick from, and runs the assign, cancel and green
 * channel actions on one order. Every request goes through RetrofitManager with mView and this. On
 * success the result, often together with the widgets or dialog the caller passed in, goes to a
 * setter on mView, and most failures become a toast. Assigning runs in two steps, checkAppoint
 * then appoint, which take the same five values. Cancelling likewise has checkCancel, which
 * returns the server message, and cancelAppoint.
 */
package com.jy.logistics.presenter;

import android.app.Dialog;
import android.widget.TextView;

import com.jy.logistics.base.BaseBean;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarrierBillRunBean;
import com.jy.logistics.bean.CarrierCarInfoBean;
import com.jy.logistics.bean.CarrierDriverInfoBean;
import com.jy.logistics.bean.RelateOrganizeBean;
import com.jy.logistics.bean.SearchData;
import com.jy.logistics.contract.CarrierBillRunFragmentContract;
import com.jy.logistics.fragment.CarrierBillRunFragment;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CarrierBillRunFragmentPresenter extends BasePresenter<CarrierBillRunFragment> implements CarrierBillRunFragmentContract.Presenter {


    @Override
    public void getList(int pageNo, SearchData sd, int sendStatus, String mark) {
        // Each page holds 5 orders, and pageNo is sent as currentPage.
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", pageNo);
        params.put("pageSize", "5");
        params.put("keyword", sd.getSearchStr());
        params.put("pickUpAddress", sd.getStartAdd());
        params.put("receiveRegionName", sd.getEndAdd());
        params.put("archivesDriverName", sd.getDriver());
        params.put("archivesCarName", sd.getCar());
        params.put("offerUserId", sd.getOfferUserld() == "" ? "" : sd.getOfferUserld());
        // Start bounds get " 00:00:00" and end bounds " 23:59:59" appended. An empty bound stays
        // empty, so both arrays always hold two strings.
        String[] date = {"".equals(sd.getUploadStartTime()) ? "" : sd.getUploadStartTime() + " 00:00:00", "".equals(sd.getUploadEndTime()) ? "" : sd.getUploadEndTime() + " 23:59:59"};
        params.put("requiredPickUpDateRange", date);
        String[] date1 = {"".equals(sd.getUnloadStartTime()) ? "" : sd.getUnloadStartTime() + " 00:00:00", "".equals(sd.getUnloadEndTime()) ? "" : sd.getUnloadEndTime() + " 23:59:59"};
        params.put("requiredDeliveryDateRange", date1);
        // indexMark is sent only from page 2 on; the first page request goes without it and
        // ignores mark.
        if (pageNo != 1)
            params.put("indexMark", mark);

        // -1 leaves the subsidy filter out.
        if (sd.getIsCompanySubsidies() != -1)
            params.put("isCompanySubsidies", sd.getIsCompanySubsidies());


        // sendStatus is appended as the last path segment of the list endpoint.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/ShippingApp/sendCarOrderList/" + sendStatus, params, new HttpCallBack<CarrierBillRunBean>() {

            @Override
            public void onSuccess(CarrierBillRunBean data) {
                mView.setAppoint(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorMessage) {
                EToastUtils.show(errorMessage.getMessage());
            }
        });
    }

    @Override
    public void getDriver(TextView tvDriver, String baseOrganize, String keyword, boolean isSearch, int tranType) {
        // Returns at most 20 drivers from page 1 for the given baseOrganize, with onWayMark fixed
        // to "0".
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", 1);
        params.put("pageSize", "20");
        params.put("onWayMark", "0");
        params.put("baseOrganize", baseOrganize);
        // An empty keyword is left out so the search is unfiltered. A null keyword fails this
        // check and is put in as null.
        if (!"".equals(keyword))
            params.put("keyword", keyword);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/appDriver/listByCarrierId", params, new HttpCallBack<CarrierDriverInfoBean>() {

            @Override
            public void onSuccess(CarrierDriverInfoBean data) {
                // The text view, baseOrganize, search flag and tranType are echoed back with the
                // data, so the view can fill the field that made the request.
                mView.setDriver(data, tvDriver, baseOrganize, isSearch, tranType);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorMessage) {
                EToastUtils.show(errorMessage.getMessage());
            }
        });
    }

    @Override
    public void getCar(TextView tvCar, String baseOrganize, String keyword, boolean isSearch, int tranType) {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", 1);
        params.put("pageSize", "20");
        params.put("onWayMark", "0");
        params.put("baseOrganize", baseOrganize);
        if (!"".equals(keyword))
            params.put("keyword", keyword);
        // Unlike getDriver, tranType is also sent here, as useNature.
        params.put("useNature", tranType);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarApp/listByCarrierId", params, new HttpCallBack<CarrierCarInfoBean>() {

            @Override
            public void onSuccess(CarrierCarInfoBean data) {
                mView.setCar(data, tvCar, baseOrganize, isSearch, tranType);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorMessage) {
                EToastUtils.show(errorMessage.getMessage());
            }
        });
    }

    @Override
    public void appoint(CarrierBillRunBean.ListBean listBean, CarrierDriverInfoBean.ListBean chooseDriver, CarrierCarInfoBean.ListBean chooseCar, Dialog dialog, String s) {
        Map<String, Object> params = new HashMap<>();
        // checkTime carries the row's last modify time as it was when the list was loaded, the
        // same as in cancelAppoint and greenChannel.
        params.put("id", listBean.getId());
        params.put("archivesCar", chooseCar.getId());
        params.put("archivesDriver", chooseDriver.getId());
        params.put("checkTime", listBean.getLastModifyTime());
        // The literal "是" maps to 1 and any other value maps to 0; s must not be null, or equals
        // throws.
        params.put("insuranceMark", s.equals("是") ? 1 : 0);
        // The response is parsed as CarrierCarInfoBean but never read; only the dialog goes back
        // to the view.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/ShippingApp/assignDriverAndVehicle", params, new HttpCallBack<CarrierCarInfoBean>() {

            @Override
            public void onSuccess(CarrierCarInfoBean data) {
                mView.setAppointSuccess(dialog);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorMessage) {
                EToastUtils.show(errorMessage.getMessage());
            }
        });
    }

    @Override
    public void checkAppoint(CarrierBillRunBean.ListBean listBean, CarrierDriverInfoBean.ListBean chooseDriver, CarrierCarInfoBean.ListBean chooseCar, Dialog dialog, String s) {
        // Driver and car ids are concatenated into the query string as is. A failure goes to
        // setCheckFail rather than a toast, so the view decides how to show it.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/CarrierApp/checkDriverCarInfo?driverId=" + chooseDriver.getId() + "&carId=" + chooseCar.getId(),
                new HttpCallBack<RelateOrganizeBean>() {

                    @Override
                    public void onSuccess(RelateOrganizeBean data) {
                        // All five arguments go back unchanged; they are the same values appoint
                        // takes.
                        mView.setCheckSuccess(listBean, chooseDriver, chooseCar, dialog, s);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR errorMessage) {
                        mView.setCheckFail(errorMessage.getMessage());
                    }
                });
    }

    @Override
    public void checkCancel(CarrierBillRunBean.ListBean listBean) {
        // The order id is the last path segment, and no parameter map is passed.
        RetrofitManager.getRetrofitManager().postWithBaseBean(mView, this, "api/transport/ShippingApp/cancelAssignCarCheck/" + listBean.getId(),
                new HttpCallBack<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean data) {
                        // The server's message and the row go to the view together.
                        mView.setCheckCancel(data.getMsg(),listBean);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR errorMessage) {
                        EToastUtils.show(errorMessage.getMessage());
                    }
                });
    }

    @Override
    public void cancelAppoint(CarrierBillRunBean.ListBean listBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", listBean.getId());
        params.put("checkTime", listBean.getLastModifyTime());
        // Only the order id and its checkTime are sent, without driver or car.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/ShippingApp/cancelAssignCar", params, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                mView.cancelSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorMessage) {
                EToastUtils.show(errorMessage.getMessage());
            }
        });
    }

    @Override
    public void greenChannel(CarrierBillRunBean.ListBean listBean, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", listBean.getId());
        params.put("checkTime", listBean.getLastModifyTime());
        params.put("shippingNo", listBean.getShippingNo());
        // Adds shippingNo to id and checkTime; the dialog is handed to greenChannelSuccess on
        // success.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/ShippingApp/carrierGreenChannel", params,
                new HttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        mView.greenChannelSuccess(dialog);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR errorMessage) {
                        EToastUtils.show(errorMessage.getMessage());
                    }
                });
    }

}
