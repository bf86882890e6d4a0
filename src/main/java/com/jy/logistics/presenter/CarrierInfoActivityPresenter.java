/*
 * Backs the carrier information screen by listing the carrier's organization approval records,
 * unbinding or rebinding an organization, refreshing the shared current-user organization, and
 * checking whether the carrier may be edited. Results go to the CarrierInfoActivity view. On
 * success, unbind and rebind hand their SureCancelDialog back to the view. Failures show a toast,
 * except in getOrganize, which ignores them, and checkUpdate, which reports them to the view.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.CarrierInfoActivity;
import com.jy.logistics.base.AppConstant;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarrierInfoRecognizeBean;
import com.jy.logistics.bean.CarrierModifyBean;
import com.jy.logistics.bean.RelateOrganizeBean;
import com.jy.logistics.bean.UploadOrgBeanNew;
import com.jy.logistics.contract.CarrierInfoActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.jy.logistics.widget.dialog.SureCancelDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarrierInfoActivityPresenter extends BasePresenter<CarrierInfoActivity> implements CarrierInfoActivityContract.Presenter {

    @Override
    public void getInfo(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("archivesCarrier", id);
        // Up to 100 approval records for the carrier id are requested on page 1 with no further
        // paging, and only the list part of the response reaches the view.
        map.put("currentPage", 1);
        map.put("pageSize", 100);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/Carrier/approve/list", map, new HttpCallBack<CarrierInfoRecognizeBean>() {
            @Override
            public void onSuccess(CarrierInfoRecognizeBean bean) {
                mView.setInfo(bean.getList());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void delete(String organizeId, int status, SureCancelDialog dialog) {
        List<UploadOrgBeanNew> list = new ArrayList<>();
        // The body is a one-item list pairing the organization id with the status as a string, so
        // status 2 becomes "2"; the same id is also appended to the path.
        list.add(new UploadOrgBeanNew(organizeId, status + ""));
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/Carrier/org/unbind/" + organizeId, list, new HttpCallBack<CarrierInfoRecognizeBean>() {
            @Override
            public void onSuccess(CarrierInfoRecognizeBean bean) {
                mView.setDelete(dialog);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void getOrganize() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/oauth/CurrentUser", new HttpCallBack<RelateOrganizeBean>() {
            @Override
            public void onSuccess(RelateOrganizeBean bean) {
                AppConstant.organizeBean = bean;
            }

            // A failure leaves AppConstant.organizeBean as it was and shows nothing to the user.
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {

            }
        });
    }

    @Override
    public void resubmit(String organizeId, int status, SureCancelDialog dialog) {
        List<UploadOrgBeanNew> list = new ArrayList<>();
        // Same body shape as delete, posted to the bind endpoint; success is reported through
        // setAddSuccess.
        list.add(new UploadOrgBeanNew(organizeId, status + ""));
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/Carrier/org/bind/" + organizeId, list, new HttpCallBack<CarrierInfoRecognizeBean>() {
            @Override
            public void onSuccess(CarrierInfoRecognizeBean bean) {
                mView.setAddSuccess(dialog);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void checkUpdate(String carrierId) {
        // The response body is not read: any successful response calls setCheckSuccess, and any
        // error calls setCheckFail without its message.
        RetrofitManager.getRetrofitManager().post(mView, this, "api/basearchives/Carrier/check-before-edit/" + carrierId, new HttpCallBack<CarrierModifyBean>() {
            @Override
            public void onSuccess(CarrierModifyBean bean) {
                mView.setCheckSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                mView.setCheckFail();
            }
        });
    }
}
