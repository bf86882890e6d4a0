/*
 * Presenter for the carrier supply screen that loads the user's focus lines, the carrier list and
 * a set of record counts, and hands each result to a setter on the attached view. Every request
 * goes through the RetrofitManager singleton with mView and this, and the reply arrives in an
 * HttpCallBack. getCount turns the caller's SearchData into a JSON filter map before posting it.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.SupplyForCarrierActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarrierBidderBean;
import com.jy.logistics.bean.FocusLineListBean;
import com.jy.logistics.bean.SearchData;
import com.jy.logistics.contract.SupplyForCarrierActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupplyForCarrierActivityPresenter extends BasePresenter<SupplyForCarrierActivity> implements SupplyForCarrierActivityContract.Presenter {

    @Override
    public void getFocusLineList() {
        RetrofitManager.getRetrofitManager().post(mView, this, "api/permission/UserFocusLine/list", new HttpCallBack<List<FocusLineListBean>>() {
            @Override
            public void onSuccess(List<FocusLineListBean> focusLineListBeans) {
                mView.setFocusLineList(focusLineListBeans);
            }

            // A failed focus-line request is ignored: no toast is shown and the view keeps
            // whatever list it already has.
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {

            }
        });
    }

    @Override
    public void getCarrierList() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/Carrier/carrierList", new HttpCallBack<List<CarrierBidderBean>>() {
            @Override
            public void onSuccess(List<CarrierBidderBean> bidderBeans) {
                mView.setCarrierData(bidderBeans);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * searchData must be non-null, and getOrgId must not return null, because isEmpty is called on
     * it below.
     */
    @Override
    public void getCount(int mIndex,SearchData searchData) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", searchData.getSearchStr());
        map.put("takeAddress", searchData.getStartAdd());
        map.put("arrivalAddress", searchData.getEndAdd());
        map.put("tranType", searchData.getTranType());
        // Date-only strings become whole-day bounds: a start day D becomes "D 00:00:00" and an end
        // day E becomes "E 23:59:59". An empty bound stays empty rather than turning into "
        // 00:00:00".
        map.put("takeGoodstimeRange", new String[]{"".equals(searchData.getUploadStartTime()) ? "" :(searchData.getUploadStartTime() + " 00:00:00"),
                "".equals(searchData.getUploadEndTime()) ? "" : (searchData.getUploadEndTime() + " 23:59:59")});
        map.put("arrivalTimeRange", new String[]{"".equals(searchData.getUnloadStartTime()) ? "" :(searchData.getUnloadStartTime() + " 00:00:00"),
                "".equals(searchData.getUnloadEndTime()) ? "" : (searchData.getUnloadEndTime() + " 23:59:59")});
        // successMark is added only when the tab index is 2. For index 0, index 1 or any other
        // value the counts are requested without it.
        if (2==mIndex){
            map.put("successMark", searchData.getSuccessMark());
        }
        //切换组织的时候加上条件
        if(!searchData.getOrgId().isEmpty()){
            map.put("baseOrganizes", new String[]{searchData.getOrgId()});
        }
        map.put("offerTimeRange", searchData.getOfferTimeRange());
        map.put("offerUserId",searchData.getOfferUserld() !="" ? searchData.getOfferUserld() :"");
        // enabledMark 1 and deleteMark 0 are fixed filters sent with every count request, whatever
        // the search.
        map.put("enabledMark", 1);
        map.put("deleteMark", 0);
        map.put("paymentType",searchData.getPayType());

        // The reply is a map from string keys to integer counts, passed to setCount unchanged. The
        // 0,1,2 at the end of the path is sent literally.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/supplyhall/RobData/robDataCount/0,1,2", map, new HttpCallBack<HashMap<String, Integer>>() {
            @Override
            public void onSuccess(HashMap<String, Integer> lists) {
                mView.setCount(lists);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
