/*
 * Presenter for the waybill detail screen. getDetail requests the large order's detail by id in
 * the URL path and passes the bean to the view's setDetail. It uses the same endpoint and handling
 * as the detail lookups of the other dispatch presenters.
 */
package com.jy.logistics.presenter.paiche_jihua;

import com.jy.logistics.activity.paiche_jihua.PaiCheJiHuaYunDanXiangQingActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaYunDanXiangQingBean;
import com.jy.logistics.contract.paiche_jihua.PaiCheJiHuaYunDanXiangQingContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

public class PaiCheJiLuYunDanXiangQingActivityPresenter extends BasePresenter<PaiCheJiHuaYunDanXiangQingActivity> implements PaiCheJiHuaYunDanXiangQingContract.Presenter {
    public void getDetail(String id) {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/transport/LargeOrderSupply/" + id, new HttpCallBack<PaiCheJiHuaYunDanXiangQingBean>() {
            @Override
            public void onSuccess(PaiCheJiHuaYunDanXiangQingBean bean) {
                mView.setDetail(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                // The view receives nothing on failure, so what it was showing stays as it was.
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
