/*
 * Drives the NoPlanActivity screen by turning each user step into one server request and handing
 * the decoded result to the bound view. Each method builds its own parameters and calls
 * RetrofitManager with the view and this presenter. On success it forwards the bean or list to one
 * matching setter on mView. The methods share no state beyond mView. Lookup calls fill the form's
 * choices, then getNoPlanCertify requests the certification result and updateCertifyVerifyVO
 * submits a verification update. Every failure callback only toasts the error message, so the view
 * gets no failure callback of its own from here.
 */
package com.jy.logistics.presenter.weihua_menwei;

import com.jy.logistics.activity.weihua_menwei.NoPlanActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarEmissionBean;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;
import com.jy.logistics.bean.weihua_menwei.ChanPinDaLeiListBean;
import com.jy.logistics.bean.weihua_menwei.CheckDelivbillBean;
import com.jy.logistics.bean.weihua_menwei.DriverListBean;
import com.jy.logistics.bean.weihua_menwei.GetRanYouLeiXingAndPaiFangBiaoZhunFromQianYinCheChePaiHao;
import com.jy.logistics.bean.weihua_menwei.GuaCheListBean;
import com.jy.logistics.bean.weihua_menwei.NoPlanCertifyBean;
import com.jy.logistics.bean.weihua_menwei.SuperCargoListBean;
import com.jy.logistics.contract.weihua_menwei.NoPlanContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mView comes from BasePresenter; each anonymous callback reads it when the response arrives, not
 * when the request is sent.
 */
public class NoPlanActivityPresenter extends BasePresenter<NoPlanActivity> implements
        NoPlanContract.Presenter {

    /**
     * Posts the plate number with version fixed at "1" as a JSON body and passes the whole
     * CheckDelivbillBean to checkDelivbillSuccess without inspecting it, so any decision about the
     * result is made in the view.
     */
    public void checkDelivbill(String licensePlateNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("licensePlateNo", licensePlateNo);
        map.put("version", "1");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/AccessCheck/checkDelivbill", map, new HttpCallBack<CheckDelivbillBean>() {
            @Override
            public void onSuccess(CheckDelivbillBean bean) {
                mView.checkDelivbillSuccess(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void getDriverListByCarNumber(String licensePlateNo, String driverName) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverName", driverName);
        // The plate number is concatenated straight onto the path while only driverName goes in
        // the JSON body; a null plate would produce the literal segment "null" through string
        // concatenation.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/driverCar/car/" + licensePlateNo, map, new HttpCallBack<List<DriverListBean>>() {
            @Override
            public void onSuccess(List<DriverListBean> list) {
                mView.setDriverListByCarNumber(list);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void getSupercargoList(int currentPage, String keyword, String selfArchivesDriver) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("currentPage", currentPage);
        // examineCode is always sent as "2", so callers cannot query other codes through this
        // method.
        map.put("examineCode", "2");
        map.put("selfArchivesDriver", selfArchivesDriver);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/Supercargo/list", map, new HttpCallBack<SuperCargoListBean>() {
            @Override
            public void onSuccess(SuperCargoListBean bean) {
                // selfArchivesDriver is captured by the callback and returned with the result, so
                // the view receives the same value it asked with.
                mView.setSupercargoList(bean, selfArchivesDriver);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void getChanPinDaLeiList() {
        // Takes no input and uses the parameterless get overload; the whole list goes to
        // setChanPinDaLeiList unchanged.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/MaterialClassification/queryChemicalProductCategory", new HttpCallBack<List<ChanPinDaLeiListBean>>() {
            @Override
            public void onSuccess(List<ChanPinDaLeiListBean> list) {
                mView.setChanPinDaLeiList(list);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Sends all five selected identifiers plus version "1" in one JSON body; HashMap accepts null
     * values, so an unselected field is still put into the map under its key.
     */
    public void getNoPlanCertify(String licensePlateNo, String trailerId, String archivesDriver, String archivesSupercargo, String archivesMaterialClassification) {
        Map<String, Object> map = new HashMap<>();
        map.put("licensePlateNo", licensePlateNo);
        map.put("trailerId", trailerId);
        map.put("archivesDriver", archivesDriver);
        map.put("archivesSupercargo", archivesSupercargo);
        map.put("archivesMaterialClassification", archivesMaterialClassification);
        map.put("version", "1");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/AccessCheck/getNoPlanCertify", map, new HttpCallBack<NoPlanCertifyBean>() {
            @Override
            public void onSuccess(NoPlanCertifyBean bean) {
                mView.setNoPlanCertifySuccess(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Writes certifyVerifyMark and version into the caller's map, so the map passed in is modified
     * and keeps those two keys after the call, overwriting any entries already under them.
     */
    public void updateCertifyVerifyVO(HashMap<String, Object> map, String certifyVerifyMark) {
        map.put("certifyVerifyMark", certifyVerifyMark);
        map.put("version", "1");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/AccessCheck/updateCertifyVerifyVO", map, new HttpCallBack<NoPlanCertifyBean>() {
            @Override
            public void onSuccess(NoPlanCertifyBean bean) {
                // The success toast is shown before the view is notified, and certifyVerifyMark is
                // handed back with the bean so the view knows which mark the update was for.
                EToastUtils.show("更新五证核验成功");
                mView.updateCertifyVerifyVOSuccess(certifyVerifyMark, bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void getGuaCheListByCarNumber(String licensePlateNo, String trailerLicensePlateNo) {
        // Unlike the other lookups, this builds a String-valued map and uses the get overload that
        // accepts parameters, carrying both plate numbers.
        Map<String, String> map = new HashMap<>();
        map.put("licensePlateNo", licensePlateNo);
        map.put("trailerLicensePlateNo", trailerLicensePlateNo);
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/CarApp/queryTrailerByLicensePlateNo", map, new HttpCallBack<List<GuaCheListBean>>() {
            @Override
            public void onSuccess(List<GuaCheListBean> list) {
                mView.setGuaCheList(list);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void getTransportableMedia() {
        // The dictionary type code is fixed in the path, so this always fetches the same
        // dictionary.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/system/DictionaryData/getDataByTypeCode/transportableMedia", new HttpCallBack<List<WuLiaoBean>>() {
            @Override
            public void onSuccess(List<WuLiaoBean> list) {
                mView.setTransportableMedia(list);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void getEmission() {
        // Fetches the whole emission list in one call with no paging parameters.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/CarEmission/listNoPage", new HttpCallBack<List<CarEmissionBean>>() {
            @Override
            public void onSuccess(List<CarEmissionBean> list) {
                mView.setCarEmission(list);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void getRanYouLeiXingAndPaiFangBiaoZhunFromChePaiHao(String licensePlateNo) {
        // The plate is concatenated into the query string by hand, with no encoding done in this
        // method.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/CarApp/queryByLicensePlateNo?licensePlateNo=" + licensePlateNo, new HttpCallBack<GetRanYouLeiXingAndPaiFangBiaoZhunFromQianYinCheChePaiHao>() {
            @Override
            public void onSuccess(GetRanYouLeiXingAndPaiFangBiaoZhunFromQianYinCheChePaiHao bean) {
                mView.setRanYouLeiXingAndPaiFangBiaoZhun(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

}
