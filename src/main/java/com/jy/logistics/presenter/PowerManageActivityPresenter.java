/*
 * Manages sub-carrier accounts. It fetches the list of people, changes a person's roles, and
 * removes a person, each through a single request whose outcome goes back to the activity. Every
 * failure only shows a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.PowerManageActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.LoginBean;
import com.jy.logistics.bean.PowerManagePeopleBean;
import com.jy.logistics.contract.PowerManageActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.jy.logistics.widget.dialog.SureCancelDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PowerManageActivityPresenter extends BasePresenter<PowerManageActivity> implements PowerManageActivityContract.Presenter {

    /**
     * The parsed list is passed to setPeople as it arrives.
     */
    public void getPeople() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/Carrier/subCarrier/list", new HttpCallBack<List<PowerManagePeopleBean>>() {
            @Override
            public void onSuccess(List<PowerManagePeopleBean> bean) {
                mView.setPeople(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * The name argument is sent under the mobile key. The request goes to the same role endpoint
     * that updatePeople uses, but with no roles entry. The dialog is not touched here; it is
     * handed back to deleteSuccess on success.
     */
    public void delete(String name, SureCancelDialog sureCancelDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", name);

        RetrofitManager.getRetrofitManager().postobj(mView, this, "api/basearchives/Carrier/subCarrier/role", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                mView.deleteSuccess(sureCancelDialog);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Sends name as mobile and role as roles. The LoginBean response is ignored, and success only
     * calls updateSuccess.
     */
    public void updatePeople(String name, String role) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", name);
        map.put("roles", role);

        RetrofitManager.getRetrofitManager().postobj(mView, this, "api/basearchives/Carrier/subCarrier/role", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                mView.updateSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
