/*
 * Loads the carrier role list into the activity and deletes a role with an HTTP DELETE. Each
 * failure is reported only as a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.RoleManageActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.PowerManageRoleBean;
import com.jy.logistics.contract.RoleManageActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.jy.logistics.widget.dialog.SureCancelDialog;

public class RoleManageActivityPresenter extends BasePresenter<RoleManageActivity> implements RoleManageActivityContract.Presenter {

    /**
     * A GET with no parameters; the parsed PowerManageRoleBean is passed to setRoles unchanged.
     */
    public void getRole() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/Carrier/role/list", new HttpCallBack<PowerManageRoleBean>() {
            @Override
            public void onSuccess(PowerManageRoleBean bean) {
                mView.setRoles(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * The name argument becomes the final path segment of the Role URL without encoding. The
     * response body is ignored, and the confirmation dialog is returned unchanged to setDelete. On
     * failure the activity gets no callback, only the toast.
     */
    public void delete(String name, SureCancelDialog sureCancelDialog) {
        RetrofitManager.getRetrofitManager().delete(mView, this, "api/permission/Role/" + name, new HttpCallBack<PowerManageRoleBean>() {
            @Override
            public void onSuccess(PowerManageRoleBean bean) {
                mView.setDelete(sureCancelDialog);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
