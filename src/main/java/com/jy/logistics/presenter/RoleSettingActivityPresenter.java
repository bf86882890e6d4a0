/*
 * Loads carrier roles and binds a chosen set of them to a sub-carrier account. getPower fetches
 * roles of category CarrierRole for the view to show. saveRole then takes the view's list of
 * Children2 items, keeps only the selected ones and posts their ids together with the account and
 * name. RoleBean is the private element type that gives each selected role a single roleId field
 * in the request.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.RoleSettingActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.Children2;
import com.jy.logistics.bean.LoginBean;
import com.jy.logistics.bean.PowerPermissionListBean;
import com.jy.logistics.contract.RoleSettingActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoleSettingActivityPresenter extends BasePresenter<RoleSettingActivity>
        implements RoleSettingActivityContract.Presenter {


    public void getPower() {
        RetrofitManager.getRetrofitManager().get(mView, this,"api/permission/Role?category=CarrierRole", new HttpCallBack<PowerPermissionListBean>() {
            @Override
            public void onSuccess(PowerPermissionListBean bean) {
                // Only the list part of the response reaches the view.
                mView.setData(bean.getList());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Builds one RoleBean per selected item in list order, so three items with only the second
     * selected give subCarrierRoleList = [{roleId: id of item 2}]. With nothing selected, an empty
     * list is still posted.
     */
    public void saveRole(String userId, String userName, List<Children2> data) {
        List<RoleBean> list=new ArrayList<>();
        for (Children2 item: data) {
            if (item.isSelect()) {
                RoleBean bean=new RoleBean();
                bean.setRoleId(item.getId());
                list.add(bean);
            }
        }
        Map<String, Object> body=new HashMap<>();
        body.put("userAccount", userId);
        body.put("userName", userName);
        body.put("subCarrierRoleList", list);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this,"api/basearchives/CarrierApp/bindSubCarrier", body, new HttpCallBack<LoginBean>() {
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

    /**
     * Holds only roleId, so each entry of subCarrierRoleList carries that one field.
     */
    private class RoleBean {
        String roleId;

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }
    }
}
