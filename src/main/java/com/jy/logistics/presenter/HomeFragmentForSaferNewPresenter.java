/*
 * Presenter for the safety officer's home screen. It runs the manual barrier-lift check, loads the
 * gates listed for the user, reads the current user's record and saves the user's default gate.
 * Each request goes through RetrofitManager with mView and this, and each method's result reaches
 * HomeFragmentForSafer through one callback. Every failure except getDefaultMenJin's shows the
 * server message as a toast, and no state is held between calls.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.RelateOrganizeBean;
import com.jy.logistics.bean.SaferBillBean;
import com.jy.logistics.bean.puhuo_menwei.CheLiangLieBiaoMenJinListBean;
import com.jy.logistics.contract.HomeFragmentForSaferNewContract;
import com.jy.logistics.fragment.approle.HomeFragmentForSafer;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * [安管人员]
 */
public class HomeFragmentForSaferNewPresenter extends BasePresenter<HomeFragmentForSafer> implements HomeFragmentForSaferNewContract.Presenter {
    /**
     * Every argument is put into the body even when it is null; actionType is turned into text, so
     * 1 becomes "1".
     */
    public void getOrder(String shippingNo,int actionType,String licensePlateNo,String accessId,String baseOrganize) {
        Map params = new HashMap();
        params.put("shippingNo", shippingNo);
        params.put("actionType", actionType+"");
        params.put("licensePlateNo", licensePlateNo);
        params.put("accessId", accessId);
        params.put("baseOrganize", baseOrganize);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/AccessControl/artificialLiftingRodCheck", params, new HttpCallBack<SaferBillBean>() {
            @Override
            public void onSuccess(SaferBillBean saferBill) {
                mView.setDetail(saferBill);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Stores the chosen gate id and its display name as the user's default.
     */
    public void addDefaultMenJin(String userId,String defaultAccessControl, String defaultAccessControlName) {
        Map params = new HashMap();
        params.put("userId", userId);
        params.put("defaultAccessControl", defaultAccessControl);
        params.put("defaultAccessControlName", defaultAccessControlName);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/permission/Users/updateDefaultAccessControl", params, new HttpCallBack<SaferBillBean>() {
            @Override
            public void onSuccess(SaferBillBean saferBill) {
                // The view gets back the id and name it sent, not values from the response, which
                // is parsed as a SaferBillBean but not used.
                mView.addDefaultMenJinSuccess(defaultAccessControl,defaultAccessControlName);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void getListByUser() {
        Map params = new HashMap();
        // Empty JSON body; the returned gate list is handed to the view as it is.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/Railing/listByUser", params, new HttpCallBack<List<CheLiangLieBiaoMenJinListBean>>() {
            @Override
            public void onSuccess(List< CheLiangLieBiaoMenJinListBean> weiHuaMenJinListBeanList) {
                mView.setListByUser(weiHuaMenJinListBeanList);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void getDefaultMenJin() {
        // Reads the current user from the same endpoint the login and gate screens use, and gives
        // the whole bean to getDefaultMenJinSuccess.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/oauth/CurrentUser", new HttpCallBack<RelateOrganizeBean>() {
            @Override
            public void onSuccess(RelateOrganizeBean relateOrganizeBean) {
                mView.getDefaultMenJinSuccess(relateOrganizeBean);
            }

            // A failure is dropped silently, with no toast and no view callback, so the view keeps
            // whatever it showed before.
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
            }
        });
    }
}
