/*
 * Drives the carrier-recognition screen. It loads the dictionary list of carrying products, loads
 * the carrier record for editing, uploads photos and saves the edited record. Each request goes
 * through RetrofitManager and ends in a setter on mView. On failure a toast shows the message, and
 * a failed upload also calls setUploadFail.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.CarrierRecognizeActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarrierModifyBean;
import com.jy.logistics.bean.OversidePortBean;
import com.jy.logistics.bean.UploadBean;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;
import com.jy.logistics.contract.CarrierRecognizeActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.io.File;
import java.util.List;

public class CarrierRecognizeActivityPresenter extends BasePresenter<CarrierRecognizeActivity> implements CarrierRecognizeActivityContract.Presenter {
    /**
     * Reads the dictionary entries with type code CarryingProducts and passes the whole list to
     * setChengYunChanPinList.
     */
    public void getChengYunChanPinList() {
        RetrofitManager.getRetrofitManager().get(mView,this, "api/system/DictionaryData/getDataByTypeCode/CarryingProducts", new HttpCallBack<List<WuLiaoBean>>() {
            @Override
            public void onSuccess(List<WuLiaoBean> result) {
                mView.setChengYunChanPinList(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Appends id to the carrier path and hands the bean to setInfo as it comes.
     */
    public void getCarrier(String id) {
        //获取修改信息
        RetrofitManager.getRetrofitManager().get(mView,this, "api/basearchives/Carrier/"+id,new HttpCallBack<CarrierModifyBean>() {
            @Override
            public void onSuccess(CarrierModifyBean result) {
                mView.setInfo(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * The int argument is not sent; it is only echoed back to setUploadSuccess with the returned
     * URL, so the view can pair the URL with the photo that was taken.
     */
    public void uploadPic(String cameraImagePath, int cameraResultCodeYingye) {
        RetrofitManager.getRetrofitManager().uploadPic(mView,this,"api/file/Uploader/annexpic",new File(cameraImagePath),new HttpCallBack<UploadBean>() {
            @Override
            public void onSuccess(UploadBean result) {
                mView.setUploadSuccess(result.getUrl(),cameraResultCodeYingye);
            }
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
                mView.setUploadFail();
            }
        });
    }

    /**
     * PUTs the full bean. Success only calls setUpdateSuccess and does not use the response.
     */
    public void updateCarrier(CarrierModifyBean carrierModifyBean) {
        RetrofitManager.getRetrofitManager().putwithjson(mView,this,"api/basearchives/Carrier",carrierModifyBean,new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean result) {
                mView.setUpdateSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
