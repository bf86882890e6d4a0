/*
 * Presenter for the page opened from a vehicle at the gate. It looks up an accepted order by
 * waybill or plate, updates its five-certificate check, and loads the lists the page needs:
 * escorts, bound trailers, material types and emission standards. Each call builds its request
 * fresh and answers through a view callback, and failures end in a toast. checkDelivbill and
 * updateCertifyVerifyVO both send version "1". updateCertifyVerifyVO writes into the caller's own
 * map, so the update data comes from the view, not from state held here.
 */
package com.jy.logistics.presenter.weihua_menwei;

import android.text.TextUtils;

import com.jy.logistics.activity.weihua_menwei.HavePlanActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarEmissionBean;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;
import com.jy.logistics.bean.weihua_menwei.CheckDelivbillBean;
import com.jy.logistics.bean.weihua_menwei.GuaCheListBean;
import com.jy.logistics.bean.weihua_menwei.NoPlanCertifyBean;
import com.jy.logistics.bean.weihua_menwei.SuperCargoListBean;
import com.jy.logistics.contract.weihua_menwei.HavePlanContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//点击车辆信息后页面P层(门卫管理)
public class HavePlanActivityPresenter extends BasePresenter<HavePlanActivity>
        implements HavePlanContract.Presenter {

    /**
     * 获取押运员列表
     * @param currentPage
     */
    @Override
    public void getSupercargoList(int currentPage, String keyword, String selfArchivesDriver) {
        // keyword and selfArchivesDriver go in as given, even when null. examineCode is always
        // "2", so every page is filtered by that fixed code.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("keyword", keyword);
            map.put("currentPage", currentPage);
            map.put("examineCode", "2");
            map.put("selfArchivesDriver", selfArchivesDriver);
        // The whole page bean is handed to the view; adding later pages to earlier ones is not
        // done here.
        RetrofitManager.getRetrofitManager().postwithjson(mView, HavePlanActivityPresenter.this, "api/basearchives/Supercargo/list", map, new HttpCallBack<SuperCargoListBean>() {
            @Override
            public void onSuccess(SuperCargoListBean cheesResponse) {
                mView.setSupercargoList(cheesResponse);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorStr) {
                EToastUtils.show(errorStr.getMessage());
            }
        });
    }

    /**
     * 根据车牌号或运单号获取接单信息
     * @param shippingNo
     * @param licensePlateNo
     */
    @Override
    public void checkDelivbill(String shippingNo, String licensePlateNo) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Each identifier is added only when it is non-empty, and TextUtils.isEmpty treats null
        // and "" alike. For example, (null, plate) sends only licensePlateNo and version, and two
        // empty values send version alone.
        if (!TextUtils.isEmpty(shippingNo)){
            map.put("shippingNo", shippingNo);
        }
        if (!TextUtils.isEmpty(licensePlateNo)){
            map.put("licensePlateNo", licensePlateNo);
        }
           // version is added unconditionally, with the same value that updateCertifyVerifyVO
           // sends.
           map.put("version", "1");
        RetrofitManager.getRetrofitManager().postwithjson(mView, HavePlanActivityPresenter.this, "api/transport/AccessCheck/checkDelivbill", map, new HttpCallBack<CheckDelivbillBean>() {
            @Override
            public void onSuccess(CheckDelivbillBean cheesResponse) {
                mView.checkDelivbillSuccess(cheesResponse);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorStr) {
                EToastUtils.show(errorStr.getMessage());
            }
        });
    }

    /**
     * 修改接单五证核验
     * @param hashMap
     * @param certifyVerifyMark
     */
    @Override
    public void updateCertifyVerifyVO(HashMap<String, Object> hashMap, String certifyVerifyMark) {
        // The caller's map is changed in place: the mark and version overwrite any keys of those
        // names, and they stay in that HashMap after the call returns.
        hashMap.put("certifyVerifyMark", certifyVerifyMark);
            hashMap.put("version", "1");
        RetrofitManager.getRetrofitManager().postwithjson(mView, HavePlanActivityPresenter.this, "api/transport/AccessCheck/updateCertifyVerifyVO", hashMap, new HttpCallBack<NoPlanCertifyBean>() {
            @Override
            public void onSuccess(NoPlanCertifyBean cheesResponse) {
                EToastUtils.show("更新五证核验成功");
                // After a fixed success toast, the view gets both the mark the caller chose and
                // the returned certify bean.
                mView.updateCertifyVerifyVOSuccess(certifyVerifyMark, cheesResponse);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorStr) {
                EToastUtils.show(errorStr.getMessage());
            }
        });
    }

    /**
     * 根据车牌号获取绑定挂车列表数据
     * @param licensePlateNo
     * @param trailerLicensePlateNo
     */
    @Override
    public void getGuaCheListByCarNumber(String licensePlateNo, String trailerLicensePlateNo) {
        // Both plates go into the query even when null or empty; the trailer plate is sent
        // alongside the vehicle plate.
        Map<String, String> map = new HashMap<>();
        map.put("licensePlateNo", licensePlateNo);
        map.put("trailerLicensePlateNo", trailerLicensePlateNo);
        RetrofitManager.getRetrofitManager().get(mView, HavePlanActivityPresenter.this, "api/basearchives/CarApp/queryTrailerByLicensePlateNo", map, new HttpCallBack<List<GuaCheListBean>>() {
            @Override
            public void onSuccess(List<GuaCheListBean> cheesResponse) {
                mView.setGuaCheList(cheesResponse);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorStr) {
                EToastUtils.show(errorStr.getMessage());
            }
        });
    }

    /**
     * 物料类型
     */
    @Override
    public void getTransportableMedia() {
        // The dictionary type code is part of the path, so no parameters are sent with this
        // request.
        RetrofitManager.getRetrofitManager().get(mView, HavePlanActivityPresenter.this, "api/system/DictionaryData/getDataByTypeCode/transportableMedia",  new HttpCallBack<List<WuLiaoBean>>() {
            @Override
            public void onSuccess(List<WuLiaoBean> cheesResponse) {
                mView.setTransportableMedia(cheesResponse);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorStr) {
                EToastUtils.show(errorStr.getMessage());
            }
        });
    }

    /**
     * 获取车辆排放标准
     */
    @Override
    public void getEmission() {
        // No page number is sent, and the listNoPage path with a List result type hands the whole
        // emission list to the view in one callback.
        RetrofitManager.getRetrofitManager().get(mView, HavePlanActivityPresenter.this, "api/basearchives/CarEmission/listNoPage", new HttpCallBack<List<CarEmissionBean>>() {
            @Override
            public void onSuccess(List<CarEmissionBean> cheesResponse) {
                mView.setCarEmission(cheesResponse);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorStr) {
                EToastUtils.show(errorStr.getMessage());
            }
        });
    }
}
