/*
 * Fetches one page of banks within a chosen category, filtered by keyword, and passes the list to
 * ChooseBankSecondActivity. It follows the same steps as the category lookup in
 * ChooseBankActivityPresenter but targets the Bank list endpoint, adds the category id and uses
 * smaller pages, while the same ChooseBankBean type carries the reply.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.ChooseBankSecondActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.ChooseBankBean;
import com.jy.logistics.contract.ChooseBankSecondActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ChooseBankSecondActivityPresenter extends BasePresenter<ChooseBankSecondActivity> implements ChooseBankSecondActivityContract.Presenter {
    @Override
    public void getBankList(int currentPage, String bankName, String bankClassificationId) {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", currentPage);
        // Pages hold at most 5 entries here, against 20 for the category list, so a caller that
        // wants more results must raise currentPage after every 5.
        params.put("pageSize", 5);
        params.put("keyword", bankName);
        params.put("enabledMark", 1);
        params.put("bankClassificationId", bankClassificationId);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/Bank/list", params, new HttpCallBack<ChooseBankBean>() {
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
