/*
 * Presenter for the carrier supply list fragment that pages through supply records, cancels a
 * quotation and runs a check before quoting. getList builds one JSON filter map from SearchData
 * and then picks the endpoint and the extra filters by tab index. Each success result goes to a
 * matching method on mView, and each failure shows the server message as a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.base.MyApplication;
import com.jy.logistics.bean.CheckPriceResultBean;
import com.jy.logistics.bean.GoodsSupplyBean;
import com.jy.logistics.bean.SearchData;
import com.jy.logistics.contract.SupplyForCarrierFragmentContract;
import com.jy.logistics.fragment.SupplyForCarrierFragment;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.jy.logistics.widget.dialog.SureCancelDialog;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.Map;

public class SupplyForCarrierFragmentPresenter extends BasePresenter<SupplyForCarrierFragment> implements SupplyForCarrierFragmentContract.Presenter {

    @Override
    public void getList(int pageNumber, SearchData searchData, int index, String offerTimeRange) {
        Map<String, Object> map = new HashMap<>();
        // url stays empty unless index is 0, 1 or 2, and in that case the map is posted to an
        // empty path.
        String url = "";
        map.put("currentPage", "" + pageNumber);
        // Pages hold five records each. Both the page number and the page size are sent as
        // strings, not numbers.
        map.put("pageSize", "5");
        map.put("takeAddress", searchData.getStartAdd());
        map.put("arrivalAddress", searchData.getEndAdd());
        map.put("keyword", searchData.getSearchStr());
        map.put("takeGoodstimeRange", new String[]{"".equals(searchData.getUploadStartTime()) ? "" :(searchData.getUploadStartTime() + " 00:00:00"),
                                                   "".equals(searchData.getUploadEndTime()) ? "" : (searchData.getUploadEndTime() + " 23:59:59")});
        map.put("arrivalTimeRange", new String[]{"".equals(searchData.getUnloadStartTime()) ? "" :(searchData.getUnloadStartTime() + " 00:00:00"),
                                                 "".equals(searchData.getUnloadEndTime()) ? "" : (searchData.getUnloadEndTime() + " 23:59:59")});
        map.put("deleteMark", 0);
        map.put("enabledMark", 1);
        map.put("tranType",searchData.getTranType());
        map.put("paymentType",searchData.getPayType());

        // On every page after the first, the offerTimeRange argument is sent as indexMark. It is
        // separate from searchData.getOfferTimeRange(). For example, pageNumber 3 adds it and
        // pageNumber 1 does not.
        if (pageNumber!=1){
            map.put("indexMark", offerTimeRange);
        }

        // All three tabs add the organization filter when an org id is set, so getOrgId must not
        // return null. Tabs 1 and 2 also send the offer user and the offer time range.
        if (index==0) {
            if (!searchData.getOrgId().equals("")) {
                map.put("baseOrganizes", new String[]{searchData.getOrgId()});
            }
            url = "api/supplyhall/RobData/list";
        }else if(index==2){
            if (!searchData.getOrgId().equals("")) {
                map.put("baseOrganizes", new String[]{searchData.getOrgId()});
            }
            map.put("offerUserId",searchData.getOfferUserld() !="" ? searchData.getOfferUserld() :"");
            map.put("offerTimeRange", searchData.getOfferTimeRange());

            url = "api/supplyhall/RobData/queryOnGrabbingList";
        }else if(index==1){
            if (!searchData.getOrgId().equals("")) {
                map.put("baseOrganizes", new String[]{searchData.getOrgId()});
            }
            map.put("offerUserId",searchData.getOfferUserld() =="" ? "" :searchData.getOfferUserld());
            map.put("offerTimeRange", searchData.getOfferTimeRange());
            // Tab 1 puts the value stored by RxSPTool under the key "phone" at the end of the list
            // path.
            url = "api/supplyhall/RobData/list/" + RxSPTool.getString(MyApplication.getInstance(), "phone");
            // successMark is sent only when it is non-empty, and it is parsed to an int first. A
            // non-numeric value throws NumberFormatException before any request is sent.
            if(!"".equals(searchData.getSuccessMark())){
                map.put("successMark", Integer.parseInt(searchData.getSuccessMark()));
            }
        }

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, map, new HttpCallBack<GoodsSupplyBean>() {
            @Override
            public void onSuccess(GoodsSupplyBean goodsSupplyBean) {
                mView.setData(goodsSupplyBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * The dialog is not used here. It is handed back with the server result to cancelSuccess. On
     * failure only a toast is shown and the dialog is left as it is.
     */
    @Override
    public void cancel(String id, String lastModifyTime, SureCancelDialog dialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("lastModifyTime", lastModifyTime);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/supplyhall/RobData/cancelQuotation", map, new HttpCallBack<GoodsSupplyBean>() {
            @Override
            public void onSuccess(GoodsSupplyBean goodsSupplyBean) {
                mView.cancelSuccess(goodsSupplyBean, dialog);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });

    }

    @Override
    public void checkPrice(GoodsSupplyBean.ListBean bean) {
        // The check uses only the item's id. The same bean is passed back with the result so the
        // view knows which item the check refers to.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/supplyhall/driverrob/verificationBeforeQuotation/" + bean.getId(), new HttpCallBack<CheckPriceResultBean>() {
            @Override
            public void onSuccess(CheckPriceResultBean checkPriceResultBean) {
                mView.setCheckPrice(checkPriceResultBean, bean);
            }
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
