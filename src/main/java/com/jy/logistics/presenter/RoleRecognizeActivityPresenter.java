/*
 * Fetches and submits data for the role recognition screen: the carrying-products dictionary list,
 * the organization selector list, an image upload, an identity-type update and carrier creation.
 * Each public method sends one request through the shared RetrofitManager instance, passing the
 * bound view and this presenter. Each one routes the typed result to a matching setter on the
 * view. Every failure shows the error message as a toast, and only the upload failure also
 * notifies the view. No state is kept between calls, so the methods can be called in any order.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.RoleRecognizeActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarrierOrganizationBean;
import com.jy.logistics.bean.LoginBean;
import com.jy.logistics.bean.UploadBean;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;
import com.jy.logistics.contract.RoleRecognizeActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class RoleRecognizeActivityPresenter extends BasePresenter<RoleRecognizeActivity>
        implements RoleRecognizeActivityContract.Presenter {

    /**
     * Asks for the dictionary entries of type code CarryingProducts and hands the list to
     * setChengYunChanPinList without filtering it.
     */
    public void getChengYunChanPinList() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/system/DictionaryData/getDataByTypeCode/CarryingProducts", new HttpCallBack<List<WuLiaoBean>>() {
            @Override
            public void onSuccess(List<WuLiaoBean> list) {
                mView.setChengYunChanPinList(list);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * cameraResultCodeYingye is not sent to the server; it is captured by the callback and
     * returned with the uploaded file's URL, so the view can tell which picture slot the result
     * belongs to.
     */
    public void uploadPic(final String imgPath, final int cameraResultCodeYingye) {
        RetrofitManager.getRetrofitManager().uploadPic(mView, this,"api/file/Uploader/annexpic", new File(imgPath), new HttpCallBack<UploadBean>() {
            @Override
            public void onSuccess(UploadBean bean) {
                mView.setUploadSuccess(bean.getUrl(), cameraResultCodeYingye);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
                // Unlike the other failure paths, this one also calls setUploadFail so the view
                // can leave its uploading state.
                mView.setUploadFail();
            }
        });
    }

    /**
     * The type becomes the last path segment and map stays empty, so the request carries no
     * fields. On success the view gets the original type, not the remapped one: type 23 is posted
     * as 5 but setUpdateSuccess(23) is called.
     */
    public void updateIdentity(final int type) {
        HashMap<String, String> map = new HashMap<>();
        String url = "api/permission/Users/updateIdentityType/" + type;
        // identity types 23 and 22 are submitted as 5 and 1
        if (type == 23) {
            url = "api/permission/Users/updateIdentityType/" + 5;
        } else if (type == 22) {
            url = "api/permission/Users/updateIdentityType/" + 1;
        }
        RetrofitManager.getRetrofitManager().post(mView, this,url, map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                mView.setUpdateSuccess(type);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Posts the caller-built map unchanged; the LoginBean in the response is not read, and success
     * only triggers createSuccess.
     */
    public void createCarrier(HashMap<Object, Object> map) {
        RetrofitManager.getRetrofitManager().postwithjson(mView, this,"api/basearchives/Carrier/", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                mView.createSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Loads the organization selector data and passes the whole bean to setOrg.
     */
    public void getOrganize() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/permission/Organize/oraganizeSelectorList", new HttpCallBack<CarrierOrganizationBean>() {
            @Override
            public void onSuccess(CarrierOrganizationBean bean) {
                mView.setOrg(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
