/*
 * Drives the second carrier-recognition screen. It loads the carrier record for editing, uploads
 * photos one at a time, saves the edited bean and runs a server check before editing. Each call
 * reports back through mView setters. A failed upload reaches the view as well as the toast, and a
 * failed check reaches only the view.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.CarrierRecognizeActivity2;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarrierModifyBean;
import com.jy.logistics.bean.OversidePortBean;
import com.jy.logistics.bean.UploadBean;
import com.jy.logistics.contract.CarrierRecognizeActivity2Contract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.io.File;

public class CarrierRecognizeActivity2Presenter extends BasePresenter<CarrierRecognizeActivity2> implements CarrierRecognizeActivity2Contract.Presenter {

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
     * Wraps cameraImagePath in a File and uploads it. The int code is not sent; it comes back with
     * the uploaded URL in setUploadSuccess, so the view can match the URL to the photo that was
     * taken.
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
                // After the toast, setUploadFail tells the view that the upload ended without a
                // URL.
                mView.setUploadFail();
            }
        });
    }

    /**
     * Sends the whole edited bean in a PUT. The response body is not read, and success only calls
     * setUpdateSuccess.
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

    /**
     * Posts the carrier id to the pre-edit check. Success does nothing, so the view hears only
     * about a failure, through setCheckFail with the message and no toast.
     */
    public void checkUpdate(String id) {
        RetrofitManager.getRetrofitManager().post(mView,this, "api/basearchives/Carrier/check-before-edit/"+id,new HttpCallBack<CarrierModifyBean>() {
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                mView.setCheckFail(error.getMessage());
            }

            @Override
            public void onSuccess(CarrierModifyBean result) {
            }
        });
    }
}
