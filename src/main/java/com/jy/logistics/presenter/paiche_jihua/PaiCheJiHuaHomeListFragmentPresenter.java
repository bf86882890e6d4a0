/*
 * Presenter for the dispatch-plan list fragment. getList posts a paged, filtered query and passes
 * the resulting bean to the view's setList. getCarrierList fetches all carriers for the view's
 * setCarrierData. The two requests are independent and need no call order. Each failure shows only
 * the server error message.
 */
package com.jy.logistics.presenter.paiche_jihua;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarrierBidderBean;
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaHomeListBean;
import com.jy.logistics.contract.paiche_jihua.PaiCheJiHuaHomeListFragmentContract;
import com.jy.logistics.fragment.paiche_jihua.PaiCheJiHuaHomeListFragment;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaiCheJiHuaHomeListFragmentPresenter extends BasePresenter<PaiCheJiHuaHomeListFragment> implements PaiCheJiHuaHomeListFragmentContract.Presenter {
    /**
     * Every filter value goes into the JSON body as given, including nulls and the two date-range
     * lists, except isCompanySubsidies. No page size is sent, so the server decides the page
     * length.
     */
    public void getList(int currentPage, int type, String keyword, String offerUserId,
                        String pickUpAddress, String archivesRegionName,
                        List<String> requiredPickUpDateRange, List<String> requiredDeliveryDateRange, int isCompanySubsidies) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("type", type);
        map.put("keyword", keyword);
        map.put("offerUserId", offerUserId);
        map.put("pickUpAddress", pickUpAddress);
        map.put("archivesRegionName", archivesRegionName);
        map.put("requiredPickUpDateRange", requiredPickUpDateRange);
        map.put("requiredDeliveryDateRange", requiredDeliveryDateRange);
        // -1 marks "no subsidy filter" and drops the key. For example, -1 yields eight keys, while
        // 0 or 1 adds a ninth.
        if (isCompanySubsidies != -1) {
            map.put("isCompanySubsidies", isCompanySubsidies);
        }
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/LargeOrderSupplyApp/list", map, new HttpCallBack<PaiCheJiHuaHomeListBean>() {
            @Override
            public void onSuccess(PaiCheJiHuaHomeListBean bean) {
                mView.setList(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * A GET with no parameters; the whole list comes back in one response.
     */
    public void getCarrierList() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/Carrier/carrierList", new HttpCallBack<List<CarrierBidderBean>>() {
            @Override
            public void onSuccess(List<CarrierBidderBean> carrierList) {
                mView.setCarrierData(carrierList);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

}
