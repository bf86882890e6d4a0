/*
 * Sends the driver and escort (押运员) form's requests and reports results to ModifyDriverActivity.
 * Creates and updates come in driver, carrier and escort versions, and all of them share
 * setSubmitSuccess, which receives a label naming the operation, and setSubmitFailed. Both update
 * paths for driver records also watch for a page-expired error: they broadcast RefreshDriverInfo
 * on RxBus and show a fixed toast. Lookups fetch the region list, driver info and escort detail,
 * and uploadPic returns an image URL tagged with the caller's request code. The class keeps no
 * fields of its own, and every callback calls the inherited mView.
 */
package com.jy.logistics.presenter;

import android.text.TextUtils;

import com.blankj.rxbus.RxBus;
import com.jy.logistics.activity.info_for_driver.ModifyDriverActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.AreaCodeBean;
import com.jy.logistics.bean.DriverInfoBean;
import com.jy.logistics.bean.LoginBean;
import com.jy.logistics.bean.UploadBean;
import com.jy.logistics.bean.YaYunYuanDetailModel;
import com.jy.logistics.contract.ModifyDriverActivityContract;
import com.jy.logistics.msg.RefreshDriverInfo;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ModifyDriverActivityPresenter extends BasePresenter<ModifyDriverActivity> implements ModifyDriverActivityContract.Presenter {

    //司机提交
    @Override
    public void submit(HashMap<String, Object> map) {
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/appDriver/create", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                // Each success passes a fixed label, here 司机提交. The single setSubmitSuccess
                // callback can compare it to tell the six operations apart, so a label change must
                // be matched in the view.
                mView.setSubmitSuccess("司机提交");
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                mView.setSubmitFailed();
                EToastUtils.show(e.getMessage());
            }
        });
    }

    //承运商提交
    @Override
    public void carrierSubmit(HashMap<String, Object> map) {
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarrierApp/createDriver", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                mView.setSubmitSuccess("承运商提交");
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                mView.setSubmitFailed();
                EToastUtils.show(e.getMessage());
            }
        });
    }

    //添加押运员
    @Override
    public void addYaYunYuan(HashMap<String, Object> map) {
        // Adding and updating an escort use the same path. Only the verb differs: postwithjson
        // here, putwithjson in updateYaYunYuan.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/appSupercargo", map, new HttpCallBack<YaYunYuanDetailModel>() {
            @Override
            public void onSuccess(YaYunYuanDetailModel loginBean) {
                mView.setSubmitSuccess("押运员提交");
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                mView.setSubmitFailed();
                EToastUtils.show(e.getMessage());
            }
        });
    }

    //司机修改
    @Override
    public void modify(HashMap<String, Object> map) {
        // The driver's own update posts, while the carrier update of a driver uses putwithjson on
        // its own endpoint.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/appDriver/update", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                mView.setSubmitSuccess("司机修改");
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                mView.setSubmitFailed();
                // A failure message containing 页面过期 (page expired) is handled on its own, apart
                // from other errors. The view is still told of the failure first.
                if (e.getMessage().contains("页面过期")) {
                    // RefreshDriverInfo is broadcast so any subscriber can reload driver info. The
                    // toast replaces the server's text with a fixed instruction to go back and
                    // retry.
                    RxBus.getDefault().post(new RefreshDriverInfo());
                    EToastUtils.show("页面过期,请返回重试");

                } else {
                    EToastUtils.show(e.getMessage());
                }
            }
        });
    }

    //承运商修改
    @Override
    public void carrierModify(HashMap<String, Object> map) {
        RetrofitManager.getRetrofitManager().putwithjson(mView, this, "api/basearchives/CarrierApp/updateDriver", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                mView.setSubmitSuccess("承运商修改");
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                mView.setSubmitFailed();
                // Same page-expired handling as modify, repeated for the carrier endpoint. A
                // change to one branch belongs in both.
                if (e.getMessage().contains("页面过期")) {
                    RxBus.getDefault().post(new RefreshDriverInfo());
                    EToastUtils.show("页面过期,请返回重试");

                } else {
                    EToastUtils.show(e.getMessage());
                }
            }
        });
    }

    //修改押运员
    @Override
    public void updateYaYunYuan(HashMap<String, Object> map) {
        // Unlike the two driver updates, an escort update failure shows the server message as is,
        // with no page-expired check.
        RetrofitManager.getRetrofitManager().putwithjson(mView, this, "api/basearchives/appSupercargo", map, new HttpCallBack<YaYunYuanDetailModel>() {
            @Override
            public void onSuccess(YaYunYuanDetailModel loginBean) {
                mView.setSubmitSuccess("押运员修改");
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                mView.setSubmitFailed();
                EToastUtils.show(e.getMessage());
            }
        });
    }


    @Override
    public void getAreaCode() {
        // Asks for page 1 with pageSize 50 and parentPk "~". No other page is ever requested, so
        // the view receives only what this single page returns.
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", 50);
        map.put("currentPage", 1);
        map.put("parentPk", "~");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/Region/list", map, new HttpCallBack<AreaCodeBean>() {
            @Override
            public void onSuccess(AreaCodeBean areaCodeBean) {
                mView.setAreaCode(areaCodeBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                EToastUtils.show(e.getMessage());
            }
        });
    }

    @Override
    public void getInfo(String driverId) {
        // TextUtils.isEmpty is true for both null and "", and either one gives the plain info
        // path. For driverId "42" the path becomes api/basearchives/appDriver/info?driverId=42,
        // with the id not escaped.
        String path = TextUtils.isEmpty(driverId) ? "api/basearchives/appDriver/info" : "api/basearchives/appDriver/info" + "?" + "driverId=" + driverId;
        RetrofitManager.getRetrofitManager().get(mView, this, path, new HttpCallBack<DriverInfoBean>() {
            @Override
            public void onSuccess(DriverInfoBean driverInfoBean) {
                mView.setInfo(driverInfoBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                EToastUtils.show(e.getMessage());

            }
        });
    }

    @Override
    public void uploadPic(String path, int cameraRequestCode) {
        // Same upload endpoint as the vehicle screen. The request code returns with the URL so the
        // view can match it to the picture that was taken, and a failure only toasts.
        RetrofitManager.getRetrofitManager().uploadPic(mView, this, "api/file/Uploader/annexpic", new File(path), new HttpCallBack<UploadBean>() {
            @Override
            public void onSuccess(UploadBean uploadBean) {
                mView.setUploadSuccess(uploadBean.getUrl(), cameraRequestCode);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                EToastUtils.show(e.getMessage());
            }
        });
    }

    @Override
    public void getYaYunYuanDetail(String SupercargoId) {
        // SupercargoId is appended directly to the path. The result reaches the view through
        // getYaYunYuanDetailSuccess, and a failure only toasts.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/Supercargo/" + SupercargoId, new HttpCallBack<YaYunYuanDetailModel>() {
            @Override
            public void onSuccess(YaYunYuanDetailModel yaYunYuanDetailModel) {
                mView.getYaYunYuanDetailSuccess(yaYunYuanDetailModel);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                EToastUtils.show(e.getMessage());
            }
        });

    }

}
