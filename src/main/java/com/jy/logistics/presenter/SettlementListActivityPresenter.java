/*
 * Creates one billing record from a list of selected settlement rows. addSettle puts the totals,
 * carrier and row count in the header and rewrites each row in place into the shape the billing
 * endpoint takes. It then posts the rows as logisticsBillingBForm. On failure the row ids are
 * restored, so the caller's list can be shown and submitted again.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.SettlementListActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.LoginBean;
import com.jy.logistics.bean.SettlementBean;
import com.jy.logistics.contract.SettlementListActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettlementListActivityPresenter extends BasePresenter<SettlementListActivity>
        implements SettlementListActivityContract.Presenter {

    /**
     * mData must hold at least one row because baseOrganize is read from the first row; number is
     * the row count, so three rows give number 3. The rows are changed in place, so the caller's
     * list sees every change.
     */
    public void addSettle(double moneyNoTax, final String archivesCarrier, final List<SettlementBean.ListBean> mData, double moneyTax) {
        Map<String, Object> body2 = new HashMap<>();
        body2.put("quantity", moneyNoTax);
        body2.put("archivesCarrier", archivesCarrier);
        body2.put("baseOrganize", mData.get(0).getBaseOrganize());
        body2.put("billingTaxMoney", moneyTax);
        body2.put("number", mData.size());
        // Each row's own id is copied into logisticsDelivbillH before id is cleared. This order
        // matters, because onFail rebuilds id from logisticsDelivbillH. The other setters copy
        // detail fields into billing fields, such as actualAccountMoney into freight and
        // actualTotalQuantity into quantity.
        for (SettlementBean.ListBean bean : mData) {
            bean.setFreight(bean.getActualAccountMoney());
            bean.setTaxRate(bean.getAccountTaxRate());
            bean.setLogisticsDelivbillH(bean.getId());
            bean.setArchivesCustomerAddress(bean.getReceiveRegionName());
            bean.setShippingTime(bean.getCreatorTime());
            bean.setQuantity(bean.getActualTotalQuantity());
            bean.setId("");
            bean.setTranType(bean.getTranType());
            bean.setLargeOrderNo(bean.getLargeOrderNo());
            bean.setLargeOrderSupply(bean.getLargeOrderSupply());
        }
        body2.put("logisticsBillingBForm", mData);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this,"api/transport/LogisticsBilling", body2, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                // On success the row ids stay cleared; only the failure path restores them.
                mView.setAddSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                // restore the ids cleared before submitting
                for (SettlementBean.ListBean listBean : mData) {
                    listBean.setId(listBean.getLogisticsDelivbillH());
                }
                EToastUtils.show(error.getMessage());
            }
        });
    }


}
