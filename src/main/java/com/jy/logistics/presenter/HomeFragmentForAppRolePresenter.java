/*
 * Fetches the current user from api/oauth/CurrentUser as a RelateOrganizeBean and gives it to
 * HomeFragmentForAppRole through setAppRoleListSuccess.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.RelateOrganizeBean;
import com.jy.logistics.contract.HomeFragmentForAppRoleContract;
import com.jy.logistics.fragment.HomeFragmentForAppRole;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;

public class HomeFragmentForAppRolePresenter extends BasePresenter<HomeFragmentForAppRole> implements HomeFragmentForAppRoleContract.Presenter {
    @Override
    public void getAppRole() {
        // The path carries no id or query, and the whole bean is passed on, so the fragment picks
        // the role data out of it itself.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/oauth/CurrentUser", new HttpCallBack<RelateOrganizeBean>() {
            @Override
            public void onSuccess(RelateOrganizeBean bean) {
                mView.setAppRoleListSuccess(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {

            }
        });
    }
}
