/*
 * Supports adding a sub-account to a carrier: getRole loads the carrier roles shown for selection,
 * and addPeople binds a user by phone and name to the roles the view marked as selected. Results
 * go back to the view, and failures are shown as a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.AddPeopleActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.Children2;
import com.jy.logistics.bean.LoginBean;
import com.jy.logistics.bean.PowerPermissionListBean;
import com.jy.logistics.contract.AddPeopleActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddPeopleActivityPresenter extends BasePresenter<AddPeopleActivity> implements AddPeopleActivityContract.Presenter {

    public void getRole() {
        RetrofitManager.getRetrofitManager().get(mView, this,  "api/permission/Role?category=CarrierRole",new HttpCallBack<PowerPermissionListBean>(){
            @Override
            public void onSuccess(PowerPermissionListBean model) {
                mView.setData(model.getList());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Each selected entry is wrapped in a RoleBean, so the list carries objects holding a roleId
     * rather than bare id strings.
     */
    public void addPeople(String phone, String name, List<Children2> lists) {
        List<RoleBean> ids=new ArrayList<>();
        for (Children2 bean:lists){
            if (bean.isSelect()){
                RoleBean  roleBean=new RoleBean();
                roleBean.setRoleId(bean.getId());
                ids.add(roleBean);
            }
        }
        Map<String,Object> map=new HashMap<>();
        // The phone argument is sent as the account, under userAccount, alongside the display
        // name.
        map.put("userAccount",phone);
        map.put("userName",name);
        map.put("subCarrierRoleList",ids);
        // The LoginBean reply is not inspected; success alone triggers addSuccess.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this,  "api/basearchives/CarrierApp/bindSubCarrier",map,new HttpCallBack<LoginBean>(){
            @Override
            public void onSuccess(LoginBean model) {
                mView.addSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Holds a single role id as the element type of subCarrierRoleList, and instances are created
     * only inside addPeople.
     */
    private  class  RoleBean{
        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        String roleId;
    }
}
