/*
 * Presenter for one driver supply tab that pages through supply records, cancels a quotation and
 * runs a check before quoting. getList builds a JSON filter map from SearchData and uses the tab
 * index only to choose the endpoint. Results go to matching methods on mView, and failures show
 * the server message as a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.base.MyApplication;
import com.jy.logistics.bean.CheckPriceResultBean;
import com.jy.logistics.bean.GoodsSupplyBean;
import com.jy.logistics.bean.SearchData;
import com.jy.logistics.contract.SupplyFragmentForDriverChildContract;
import com.jy.logistics.fragment.SupplyFragmentForDriverChild;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.jy.logistics.widget.dialog.SureCancelDialog;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.Map;

public class SupplyFragmentForDriverChildPresenter extends BasePresenter<SupplyFragmentForDriverChild> implements SupplyFragmentForDriverChildContract.Presenter {

    @Override
    public void getList(int currentPage, SearchData searchData, int myIndex, String offerTime) {
        // Unlike the carrier list, this map sends no pickup address, transport type or payment
        // type. It filters by arrival address, keyword, dates, tonnage and organization.
        Map<String, Object> map = new HashMap<>();
        String url="";
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "5");
        map.put("arrivalAddress", searchData.getEndAdd());
        map.put("keyword", searchData.getSearchStr());
        map.put("takeGoodstimeRange", new String[]{"".equals(searchData.getUploadStartTime()) ? "" :(searchData.getUploadStartTime() + " 00:00:00"),
                                                   "".equals(searchData.getUploadEndTime()) ? "" : (searchData.getUploadEndTime() + " 23:59:59")});
        // The end-time range is sent without time-of-day suffixes, so the caller's strings go out
        // as they are. The pickup range above is widened to whole days.
        map.put("endTimeRange", new String[]{searchData.getUnloadStartTime()=="" ? "" :(searchData.getUnloadStartTime()),
                                             searchData.getUnloadEndTime()=="" ? "" : (searchData.getUnloadEndTime())});
        map.put("deleteMark", 0);
        map.put("enabledMark", 1);
        // getTonnage and getOrgId must not return null, because equals is called on them. Each
        // filter is added only when its value is non-empty.
        if (!searchData.getTonnage().equals("")){
            map.put("tonnage", searchData.getTonnage());
        }
        if (!searchData.getOrgId().equals("")){
            map.put("baseOrganizes", new String[]{searchData.getOrgId()});
        }
        // On later pages the offerTime argument is sent as indexMark. Page 1 is requested without
        // it.
        if (currentPage!=1) {
            map.put("indexMark", offerTime);
        }

        // Here the tab index chooses only the path, and every tab gets the same filters. An index
        // other than 0, 1 or 2 leaves url empty.
        if (myIndex==0) {
            url = "api/supplyhall/RobData/list";
        }else if(myIndex==2){
            url = "api/supplyhall/RobData/queryOnGrabbingList";
        }else if(myIndex==1){
            // Tab 1 puts the value stored by RxSPTool under the key "phone" at the end of the
            // path.
            url = "api/supplyhall/RobData/list/" + RxSPTool.getString(MyApplication.getInstance(), "phone");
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
     * Sends id and lastModifyTime, and passes the dialog back unchanged to cancelSuccess with the
     * server result.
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

    /**
     * Checks the item by id before quoting and returns the same bean with the result.
     */
    @Override
    public void checkPrice(GoodsSupplyBean.ListBean bean) {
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
