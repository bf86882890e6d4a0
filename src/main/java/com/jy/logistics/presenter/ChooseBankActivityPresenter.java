/*
 * Fetches one page of bank categories matching a keyword and passes the resulting list to
 * ChooseBankActivity. The parameters are collected in a map and posted as JSON through
 * RetrofitManager, and a failure ends as a toast of the error message.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.ChooseBankActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.ChooseBankBean;
import com.jy.logistics.contract.ChooseBankActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ChooseBankActivityPresenter extends BasePresenter<ChooseBankActivity> implements ChooseBankActivityContract.Presenter {
    @Override
    public void getBankList(int currentPage, String bankName) {
        // The map holds Objects, so currentPage and enabledMark go out as numbers rather than
        // strings.
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", currentPage);
        // The page size is fixed, so each call asks for at most 20 entries whatever page is
        // requested.
        params.put("pageSize", 20);
        params.put("keyword", bankName);
        params.put("enabledMark", 1);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/BankClassification/list", params, new HttpCallBack<ChooseBankBean>() {
            @Override
            public void onSuccess(ChooseBankBean chooseBankBean) {
                mView.setBank(chooseBankBean.getList());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
