/*
 * Sends the vehicle-archive requests of the ShenLeng vehicle screens through RetrofitManager and
 * hands each reply to mView. The four writes (owner or carrier, create or update) share the
 * callback that writeCallBack builds, which reports only success or failure and ignores the reply
 * body. The three list loads and the picture upload only toast on failure and never tell the view.
 * mView and this go to RetrofitManager with every call and mView is used in every callback, so
 * attachView must have run before any request is made.
 */
package com.jy.logistics.activity.info_for_car_for_shenleng;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarEmissionBean;
import com.jy.logistics.bean.CarTypeBean;
import com.jy.logistics.bean.LoginBean;
import com.jy.logistics.bean.UploadBean;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * The requests of presenter.ModifyCarActivityPresenter that the ShenLeng vehicle screens use, for
 * any view of ModifyCarForShenLengContract. Failures toast; the four writes also call
 * setSubmitFailed.
 */
public class ModifyCarForShenLengPresenter extends BasePresenter<ModifyCarForShenLengContract.View> implements ModifyCarForShenLengContract.Presenter {

    //车主提交
    @Override
    public void submit(HashMap<String, Object> map) {
        // The map is posted as the JSON body, and its outcome goes to the shared write callback.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarApp/create", map, writeCallBack());
    }

    //承运商提交
    @Override
    public void carrierSubmit(HashMap<String, Object> map) {
        // Same body and callback as submit, but on the carrier's createCar path.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarrierApp/createCar", map, writeCallBack());
    }

    //车主修改 (POST, while the carrier update is PUT)
    @Override
    public void modify(HashMap<String, Object> map) {
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarApp/update", map, writeCallBack());
    }

    //承运商修改
    @Override
    public void carrierModify(HashMap<String, Object> map) {
        RetrofitManager.getRetrofitManager().putwithjson(mView, this, "api/basearchives/CarrierApp/updateCar", map, writeCallBack());
    }

    /**
     * Builds a new callback for each write; the LoginBean reply serves only as a success signal,
     * and none of its fields are read.
     */
    private HttpCallBack<LoginBean> writeCallBack() {
        return new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                mView.setSubmitSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                // The view hears of the failure first, then the server or network message is
                // toasted.
                mView.setSubmitFailed();
                EToastUtils.show(e.getMessage());
            }
        };
    }

    //获取车种
    @Override
    public void getCarType() {
        // The list goes straight to setCarType; this presenter neither filters nor sorts it.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/CarType/listNoPage", new HttpCallBack<List<CarTypeBean>>() {
            @Override
            public void onSuccess(List<CarTypeBean> list) {
                mView.setCarType(list);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                // A failure only toasts: setCarType is not called, so the view keeps whatever list
                // it already had.
                EToastUtils.show(e.getMessage());
            }
        });
    }

    //获取排放标准
    @Override
    public void getEmission() {
        // Same pattern as getCarType: the list is passed on unchanged to setCarType's counterpart,
        // setCarEmission.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/CarEmission/listNoPage", new HttpCallBack<List<CarEmissionBean>>() {
            @Override
            public void onSuccess(List<CarEmissionBean> list) {
                mView.setCarEmission(list);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                EToastUtils.show(e.getMessage());
            }
        });
    }

    //获取物料类别
    @Override
    public void getTransportableMedia() {
        // The dictionary type code transportableMedia is part of the path, not a query parameter.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/system/DictionaryData/getDataByTypeCode/transportableMedia", new HttpCallBack<List<WuLiaoBean>>() {
            @Override
            public void onSuccess(List<WuLiaoBean> list) {
                mView.setTransportableMedia(list);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                EToastUtils.show(e.getMessage());
            }
        });
    }

    //上传图片: requestCode is not sent, only handed back with the URL
    @Override
    public void uploadPic(String path, int requestCode) {
        // Because requestCode is captured per call, two uploads started with, say, 1 and 2 report
        // their URLs under 1 and 2 in whatever order they finish.
        RetrofitManager.getRetrofitManager().uploadPic(mView, this, "api/file/Uploader/annexpic", new File(path), new HttpCallBack<UploadBean>() {
            @Override
            public void onSuccess(UploadBean uploadBean) {
                mView.setUploadSuccess(uploadBean.getUrl(), requestCode);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                // The view is not told, so no setUploadSuccess ever arrives for this requestCode.
                EToastUtils.show(e.getMessage());
            }
        });
    }
}
