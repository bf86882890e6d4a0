/*
 * Loads the lookup data and tab counts for the carrier bill screen: the carrier list, drivers and
 * cars each fetched as one large page, and order counts for the current search filter. Each method
 * sends one request through RetrofitManager. On success it hands the parsed result to the matching
 * setter on mView; on failure it shows the error message as a toast. The presenter keeps no state
 * beyond mView from BasePresenter, and no method calls another, so they can run in any order.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.CarrierBillRunActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarrierBidderBean;
import com.jy.logistics.bean.CarrierCarInfoBean;
import com.jy.logistics.bean.CarrierDriverInfoBean;
import com.jy.logistics.bean.SearchData;
import com.jy.logistics.contract.CarrierBillRunActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarrierBillRunActivityPresenter extends BasePresenter<CarrierBillRunActivity> implements CarrierBillRunActivityContract.Presenter {


    @Override
    public void getCarrierList() {
        // Plain GET with no parameters; the carrier list is passed to the view as received.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/Carrier/carrierList", new HttpCallBack<List<CarrierBidderBean>>() {
            @Override
            public void onSuccess(List<CarrierBidderBean> data) {
                mView.setCarrierData(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorMessage) {
                EToastUtils.show(errorMessage.getMessage());
            }
        });
    }

    @Override
    public void getAllDriver() {

        // Asks for page 1 with a page size of 2000, so one response holds up to that many drivers;
        // no carrier id or keyword is sent. pageSize goes as a string while currentPage goes as an
        // integer, as in getAllCar.
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", 1);
        params.put("pageSize", "2000");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/appDriver/listByCarrierId", params, new HttpCallBack<CarrierDriverInfoBean>() {

            @Override
            public void onSuccess(CarrierDriverInfoBean data) {
                mView.setAllDriver(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorMessage) {
                EToastUtils.show(errorMessage.getMessage());
            }
        });
    }

    @Override
    public void getAllCar() {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", 1);
        params.put("pageSize", "2000");
        // Same paging as getAllDriver, sent to the car list endpoint.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarApp/listByCarrierId", params, new HttpCallBack<CarrierCarInfoBean>() {

            @Override
            public void onSuccess(CarrierCarInfoBean data) {
                mView.setAllCar(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorMessage) {
                EToastUtils.show(errorMessage.getMessage());
            }
        });
    }

    @Override
    public void getCount(SearchData sd) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", sd.getSearchStr());
        params.put("pickUpAddress", sd.getStartAdd());
        params.put("receiveRegionName", sd.getEndAdd());
        params.put("archivesDriverName", sd.getDriver());
        params.put("archivesCarName", sd.getCar());
        params.put("offerUserId", sd.getOfferUserld() == "" ? "" : sd.getOfferUserld());
        // Each bound widens a day to the whole day: a start value D becomes "D 00:00:00" and an
        // end value D becomes "D 23:59:59". An empty bound stays empty, so each array always holds
        // two entries.
        String[] date = {"".equals(sd.getUploadStartTime()) ? "" : sd.getUploadStartTime() + " 00:00:00", "".equals(sd.getUploadEndTime()) ? "" : sd.getUploadEndTime() + " 23:59:59"};
        params.put("requiredPickUpDateRange", date);
        String[] date1 = {"".equals(sd.getUnloadStartTime()) ? "" : sd.getUnloadStartTime() + " 00:00:00", "".equals(sd.getUnloadEndTime()) ? "" : sd.getUnloadEndTime() + " 23:59:59"};
        params.put("requiredDeliveryDateRange", date1);
        // -1 means no subsidy filter, so the key is left out; any other value is sent as is.
        if (sd.getIsCompanySubsidies() != -1)
            params.put("isCompanySubsidies", sd.getIsCompanySubsidies());

        // The path segment "1,2,3" is fixed here, and the response maps each key to a count for
        // the view. CarrierBillRunFragmentPresenter.getList builds the same filter fields.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/ShippingApp/sendCarOrderCount/1,2,3", params, new HttpCallBack<HashMap<String, Integer>>() {

            @Override
            public void onSuccess(HashMap<String, Integer> data) {
                mView.setCount(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorMessage) {
                EToastUtils.show(errorMessage.getMessage());

            }
        });
    }


}
