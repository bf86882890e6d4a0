/*
 * Drives the role editor: getPower loads the App-category menu tree as selectable permissions,
 * getPowerById loads an existing role, and saveRole or updateRole send the chosen permissions
 * back. Both write paths build the same body and report success through setCreateSuccess, so the
 * view cannot tell a create from an update by the callback. Every failure is shown as a toast with
 * the error message.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.AddOrModifyRoleActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.Children2;
import com.jy.logistics.bean.PowerManagePermissionBean;
import com.jy.logistics.bean.RolePermissionBean;
import com.jy.logistics.contract.AddOrModifyRoleActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddOrModifyRoleActivityPresenter extends BasePresenter<AddOrModifyRoleActivity> implements AddOrModifyRoleActivityContract.Presenter {

    public void getPower() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/system/Menu?category=App",new HttpCallBack<PowerManagePermissionBean>(){

            @Override
            public void onSuccess(PowerManagePermissionBean model) {
                mView.setData(model.getList());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Creates a new application role whose display name and code are both the given name, always
     * sent with enabledMark 1.
     */
    public void saveRole(String name, List<Children2> lists) {
        Map<String,Object> map=new HashMap<>();
        map.put("fullName",name);
        map.put("enCode",name);
        map.put("type","ApplicationRole");
        map.put("enabledMark",1);
        // Only entries flagged as selected contribute their ids to module, and with nothing
        // selected an empty list is still sent.
        List<String> ls=new ArrayList<>();
        for (Children2 bean:lists){
            if (bean.isSelect())
            ls.add(bean.getId());
        }
        map.put("module",ls);

        // The reply is typed as PowerManagePermissionBean but its content is not read; only
        // success matters.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/permission/Role/createAppRole",map,new HttpCallBack<PowerManagePermissionBean>(){

            @Override
            public void onSuccess(PowerManagePermissionBean model) {
                mView.setCreateSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Appends the role id straight to the path and hands the RolePermissionBean reply unchanged to
     * setPowerById.
     */
    public void getPowerById(String s) {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/permission/Role/"+s,new HttpCallBack<RolePermissionBean>(){

            @Override
            public void onSuccess(RolePermissionBean model) {
                mView.setPowerById(model);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Sends the same body as saveRole but to the update endpoint with the role id in the path, so
     * the two methods must be changed together when the role fields change.
     */
    public void updateRole(String name, List<Children2> lists,String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("fullName",name);
        map.put("enCode",name);
        map.put("type","ApplicationRole");
        map.put("enabledMark",1);
        List<String> ls=new ArrayList<>();
        for (Children2 bean:lists){
            if (bean.isSelect())
                ls.add(bean.getId());
        }
        map.put("module",ls);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/permission/Role/updateAppRole/"+id,map,new HttpCallBack<PowerManagePermissionBean>(){

            @Override
            public void onSuccess(PowerManagePermissionBean model) {
                mView.setCreateSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
