/*
 * Sends the vehicle screen's requests to the server and hands each response back to
 * ModifyCarActivity through its setters. Create and update each have an owner version and a
 * carrier version, and all four report through the same setSubmitSuccess and setSubmitFailed
 * callbacks. The lookup methods load driver info, one vehicle's detail and the length, type,
 * emission and material lists into separate view setters, and uploadPic returns the stored image's
 * URL. The class keeps no fields of its own. Every callback calls methods on the inherited mView,
 * so a view must be attached when a response arrives.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.info_for_car.ModifyCarActivity;
import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarInfoBean;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarEmissionBean;
import com.jy.logistics.bean.CarLengthBean;
import com.jy.logistics.bean.CarTypeBean;
import com.jy.logistics.bean.DriverInfoBean;
import com.jy.logistics.bean.LoginBean;
import com.jy.logistics.bean.UploadBean;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;
import com.jy.logistics.contract.ModifyCarActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ModifyCarActivityPresenter extends BasePresenter<ModifyCarActivity> implements ModifyCarActivityContract.Presenter {

    //车主提交
    @Override
    public void submit(HashMap<String, Object> map) {
        // The caller's map goes to postwithjson unchanged, so the caller must build every field
        // the create endpoint needs. The response body is not used: only the success signal
        // matters.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarApp/create", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                mView.setSubmitSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                // The view hears of the failure before the server's message is toasted. A success
                // shows no toast from here.
                mView.setSubmitFailed();
                EToastUtils.show(e.getMessage());
            }
        });
    }

    //承运商提交
    @Override
    public void carrierSubmit(HashMap<String, Object> map) {
        // This uses a different endpoint from submit but the same callbacks, so the view cannot
        // tell from the callback which of the two succeeded.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarrierApp/createCar", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                mView.setSubmitSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                mView.setSubmitFailed();
                EToastUtils.show(e.getMessage());
            }
        });
    }

    //车主修改
    @Override
    public void modify(HashMap<String, Object> map) {
        // The owner update goes through postwithjson, while carrierModify uses putwithjson. Keep
        // each method paired with its own endpoint when editing either one.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarApp/update", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                mView.setSubmitSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                mView.setSubmitFailed();
                EToastUtils.show(e.getMessage());
            }
        });
    }

    //承运商修改
    @Override
    public void carrierModify(HashMap<String, Object> map) {
        RetrofitManager.getRetrofitManager().putwithjson(mView, this, "api/basearchives/CarrierApp/updateCar", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                mView.setSubmitSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                mView.setSubmitFailed();
                EToastUtils.show(e.getMessage());
            }
        });
    }

    //获取个人信息
    @Override
    public void getInfo() {
        // No driver id is sent, so this always requests the info path with no parameters. On
        // failure the view gets no callback, only a toast.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/appDriver/info", new HttpCallBack<DriverInfoBean>() {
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
    public void getCheLiangDetail(String id) {
        // The id is appended straight onto the path, so id "abc" requests
        // api/basearchives/Car/abc. On failure nothing reaches the view.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/Car/" + id, new HttpCallBack<ShenLengCarInfoBean>() {
            @Override
            public void onSuccess(ShenLengCarInfoBean shenLengCarInfoBean) {
                mView.setCheLiangDetail(shenLengCarInfoBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                EToastUtils.show(e.getMessage());
            }
        });
    }

    //获取车长
    @Override
    public void getLength() {
        // Loads the dictionary entries for the type code carLength and passes the list on as
        // received.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/system/DictionaryData/getListByTypeDataCode/carLength", new HttpCallBack<List<CarLengthBean>>() {
            @Override
            public void onSuccess(List<CarLengthBean> carLengthBeanList) {
                mView.setCarLength(carLengthBeanList);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                EToastUtils.show(e.getMessage());
            }
        });
    }

    //获取车种
    @Override
    public void getCarType() {
        // The listNoPage endpoint is called with no paging arguments. Its whole list goes to
        // setCarType.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/CarType/listNoPage", new HttpCallBack<List<CarTypeBean>>() {
            @Override
            public void onSuccess(List<CarTypeBean> carTypeBeanList) {
                mView.setCarType(carTypeBeanList);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                EToastUtils.show(e.getMessage());
            }
        });
    }

    //获取排放标准
    @Override
    public void getEmission() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/CarEmission/listNoPage", new HttpCallBack<List<CarEmissionBean>>() {
            @Override
            public void onSuccess(List<CarEmissionBean> carEmissionBeanList) {
                mView.setCarEmission(carEmissionBeanList);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                EToastUtils.show(e.getMessage());
            }
        });
    }

    //上传图片
    @Override
    public void uploadPic(String path, int cameraRequestCode) {
        // cameraRequestCode is not sent to the server. It is handed back with the URL so the view
        // can tell which picture slot the upload belongs to. A failure only toasts, so the view
        // gets no upload callback.
        RetrofitManager.getRetrofitManager().uploadPic(mView,this,"api/file/Uploader/annexpic", new File(path), new HttpCallBack<UploadBean>() {
            @Override
            public void onSuccess(UploadBean uploadBean) {
                mView.setUploadSuccess(uploadBean.getUrl(),cameraRequestCode);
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
        // This goes through getDataByTypeCode, while getLength uses getListByTypeDataCode. The two
        // dictionary paths differ, so a new lookup must copy the right one.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/system/DictionaryData/getDataByTypeCode/transportableMedia", new HttpCallBack<List<WuLiaoBean>>() {
            @Override
            public void onSuccess(List<WuLiaoBean> wuLiaoBeans) {
                mView.setTransportableMedia(wuLiaoBeans);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                EToastUtils.show(e.getMessage());
            }
        });
    }
}
