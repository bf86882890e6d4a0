/*
 * Groups the main screen's network calls: driver info, position reports for a shipment, the update
 * check, the first page of notices and the push device token. Each method builds its path and
 * parameters, calls RetrofitManager with the view and this presenter, and on success passes the
 * parsed bean to a matching MainActivity setter. The methods share no state besides mView and need
 * no call order. getInfo, sendGps and getUpdate drop failures without a message, while
 * getNoticeList and updateDeviceToken show the error text as a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.MainActivity;
import com.jy.logistics.base.BaseBean;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.base.MyApplication;
import com.jy.logistics.bean.DriverInfoBean;
import com.jy.logistics.bean.LoginBean;
import com.jy.logistics.bean.NoticeBean;
import com.jy.logistics.bean.UpdateBean;
import com.jy.logistics.contract.MainActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.vondear.rxtool.RxDeviceTool;

import java.util.HashMap;
import java.util.Map;

public class MainActivityPresenter extends BasePresenter<MainActivity> implements MainActivityContract.Presenter{


    public void getInfo(){

        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/appDriver/info", new HttpCallBack<DriverInfoBean>() {
            @Override
            public void onSuccess(DriverInfoBean o) {
                mView.setInfo(o);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {

            }
        });

    }

    /**
     * 发送定位
     * */
    public final void sendGps(double latitude, double longitude, String billCode) {

        // Coordinates become strings by concatenation, so latitude 31.25 becomes "31.25". This map
        // is typed String to String, unlike the Object maps used below.
        HashMap<String , String> map = new HashMap<>();
        map.put("shippingNo",billCode);
        map.put("longitude",longitude + "");
        map.put("latitude",latitude + "");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/ShpTrajectory", map, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {

            }
        });
    }

    public void getUpdate() {

        // The installed app's version number from RxDeviceTool is appended straight into the query
        // of the fixed prod path, so version 12 gives .../getByEnvironment/prod?versionNumber=12.
        RetrofitManager.getRetrofitManager().get(mView, this,
                "api/basearchives/Version/getByEnvironment/prod?" +
                        "versionNumber="+ RxDeviceTool.getAppVersionNo(MyApplication.getInstance()), new HttpCallBack<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean o) {
                mView.setUpdate(o);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {

            }
        });

    }

    public void getNoticeList() {
        // This always asks for page 1 with isContainNotice set to 1. The values are stored as
        // Integer objects because the map holds Object.
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage",1);
        map.put("isContainNotice",1);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/message/ExpireMessageList", map, new HttpCallBack<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean bean) {
                mView.setNoticeData(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });


    }

    /**
     * 更新设备推送令牌
     * */
    public void updateDeviceToken(String userid,String devicetoken){

        // Only an empty string returns early here; "".equals(null) is false, so a null token or id
        // is not stopped by these checks. An empty token or an empty id ends the method before any
        // request is made.
        if("".equals(devicetoken)){
            return;
        }

        if("".equals(userid)){
            return;
        }

        Map<String , Object> map = new HashMap<>();
        map.put("id", userid);
        map.put("deviceToken", devicetoken);
        map.put("platformCode", "android");


        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/permission/Users/modifyUserDeviceToken", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }

            @Override
            public void onSuccess(LoginBean loginBean) {

            }
        });

    }





}
