/*
 * Loads one detail record by shippingNo with a GET and deletes its items with a JSON DELETE. Each
 * success is reported to the bound activity, while a failure only toasts the error message.
 */
package com.jy.logistics.presenter.jiangxi_jiaohao;

import com.jy.logistics.activity.jiangxi_jiaohao.ZhuangXieDetailActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.jiangxi_jiaohao.ZhuangXieDetailBean;
import com.jy.logistics.contract.jiangxi_jiaohao.ZhuangXieDetailActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;

public class ZhuangXieDetailActivityPresenter extends BasePresenter<ZhuangXieDetailActivity> implements ZhuangXieDetailActivityContract.Presenter {


    /**
     * shippingNo is joined to the query string after the fixed isDel=true flag; for example, "A1"
     * gives queryLoadingMaterialById?isDel=true&shippingNo=A1. A null shippingNo appends the text
     * "null".
     */
    @Override
    public void getDetail(String shippingNo) {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/transport/transportWhiteList/queryLoadingMaterialById?isDel=true&shippingNo=" + shippingNo, new HttpCallBack<ZhuangXieDetailBean>() {
            @Override
            public void onSuccess(ZhuangXieDetailBean bean) {
                mView.setDetailSuccess(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Sends the caller's map as the DELETE body to HandlingRecordDetail. The parsed response is
     * discarded and setDelSuccess takes no data, so fresh detail values come only from another
     * getDetail call.
     */
    @Override
    public void delItem(HashMap<String, Object> map) {
        RetrofitManager.getRetrofitManager().deleteJson(mView, this, "api/transport/HandlingRecordDetail", map, new HttpCallBack<ZhuangXieDetailBean>() {
            @Override
            public void onSuccess(ZhuangXieDetailBean bean) {
                mView.setDelSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });

    }


}
