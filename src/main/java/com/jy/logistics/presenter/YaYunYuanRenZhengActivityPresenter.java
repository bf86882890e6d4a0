/*
 * Presenter for the YaYunYuan form screen. It uploads a picture, loads the driver's info and an
 * existing YaYunYuan record, and submits a new or changed record. Each result goes to a matching
 * method on mView. Submit failures first call setSubmitFailed on the view and then show the server
 * message as a toast.
 */
package com.jy.logistics.presenter;

import android.util.Log;

import com.jy.logistics.activity.YaYunYuanRenZhengActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.DriverInfoBean;
import com.jy.logistics.bean.UploadBean;
import com.jy.logistics.bean.YaYunYuanDetailModel;
import com.jy.logistics.contract.YaYunYuanActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.io.File;
import java.util.HashMap;

public class YaYunYuanRenZhengActivityPresenter extends BasePresenter<YaYunYuanRenZhengActivity> implements YaYunYuanActivityContract.Presenter {

    @Override
    public void uploadPic(String path, int cameraRequestCode) {
        // cameraRequestCode is not sent to the server. It is only returned with the uploaded
        // file's url so the view can match the result to the request that started it.
        RetrofitManager.getRetrofitManager().uploadPic(mView, this, "api/file/Uploader/annexpic", new File(path), new HttpCallBack<UploadBean>() {
            @Override
            public void onSuccess(UploadBean uploadBean) {
                mView.setUploadSuccess(uploadBean.getUrl(), cameraRequestCode);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void getDriverDetail() {
        // Loads the driver info with no id in the path.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/appDriver/info", new HttpCallBack<DriverInfoBean>() {
            @Override
            public void onSuccess(DriverInfoBean driverInfoBean) {
                mView.getDriverDetailSuccess(driverInfoBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void getYaYunYuanDetail(String superId) {
        // superId is appended to the path to fetch that single record.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/Supercargo/" + superId, new HttpCallBack<YaYunYuanDetailModel>() {
            @Override
            public void onSuccess(YaYunYuanDetailModel yaYunYuanDetailModel) {
                mView.getYaYunYuanDetailSuccess(yaYunYuanDetailModel);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void addYaYunYuan(HashMap<String, Object> parmas) {
        // Adding and updating use the same path: adding sends a POST, and updating sends a PUT via
        // putwithjson.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/appSupercargo", parmas, new HttpCallBack<YaYunYuanDetailModel>() {
            @Override
            public void onSuccess(YaYunYuanDetailModel yaYunYuanDetailModel) {
                // Logs the parsed reply at error level under the tag "devlog". The view is given
                // only a fixed label string, not the reply.
                Log.e("devlog", "返回数据=="+yaYunYuanDetailModel);
                mView.setSubmitSuccess("新增押运员");
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                mView.setSubmitFailed();
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void updateYaYunYuan(HashMap<String, Object> parmas) {
        // Same map and path as addYaYunYuan, but sent with PUT. On success the view is given a
        // different fixed label.
        RetrofitManager.getRetrofitManager().putwithjson(mView, this, "api/basearchives/appSupercargo", parmas, new HttpCallBack<YaYunYuanDetailModel>() {
            @Override
            public void onSuccess(YaYunYuanDetailModel yaYunYuanDetailModel) {
                mView.setSubmitSuccess("修改押运员");
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                mView.setSubmitFailed();
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
