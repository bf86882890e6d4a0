/*
 * Presenter for the manual registration page. getChanPinDaLeiList loads the product categories for
 * the view, and save posts a whole CheckDelivbillBean as the JSON body. No state is kept here;
 * success goes to a view callback and failure only shows a toast.
 */
package com.jy.logistics.presenter.weihua_menwei;

import com.jy.logistics.activity.weihua_menwei.DengJiActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.weihua_menwei.ChanPinDaLeiListBean;
import com.jy.logistics.bean.weihua_menwei.CheckDelivbillBean;
import com.jy.logistics.contract.weihua_menwei.DengJiContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.List;

//登记页面(门卫管理)
public class DengJiActivityPresenter extends BasePresenter<DengJiActivity>
        implements DengJiContract.Presenter {

    /**
     * 登记
     * @param checkDelivbillBean
     */
    @Override
    public void save(CheckDelivbillBean checkDelivbillBean) {
        // The bean itself is the body, not a map, so whatever fields the view set on it are what
        // gets posted. The string response is discarded, and saveSuccess carries no data.
        RetrofitManager.getRetrofitManager().postwithjson(mView, DengJiActivityPresenter.this, "api/transport/AccessCheck/saveManualRegistration", checkDelivbillBean, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String cheesResponse) {
                mView.saveSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorStr) {
                EToastUtils.show(errorStr.getMessage());
            }
        });
    }

    /**
     * 获取产品大类
     */
    @Override
    public void getChanPinDaLeiList() {
        // This GET overload takes no parameter map, so the category list does not depend on
        // anything the view passes.
        RetrofitManager.getRetrofitManager().get(mView, DengJiActivityPresenter.this, "api/basearchives/MaterialClassification/queryChemicalProductCategory", new HttpCallBack<List<ChanPinDaLeiListBean>>() {
            @Override
            public void onSuccess(List<ChanPinDaLeiListBean> cheesResponse) {
                mView.setChanPinDaLeiList(cheesResponse);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorStr) {
                EToastUtils.show(errorStr.getMessage());
            }
        });
    }
}
