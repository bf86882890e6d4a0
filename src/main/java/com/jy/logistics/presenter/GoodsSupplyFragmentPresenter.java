/*
 * Drives the goods-supply fragment with three calls. getList picks one of three list endpoints by
 * tab and posts the search filters, cancel posts to the cancelQuotation endpoint, and checkPrice
 * runs a per-item check before quoting. Results go to the view's setData, cancelSuccess and
 * setCheckPrice. Every failure clears loading and shows the error message as a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.base.MyApplication;
import com.jy.logistics.bean.CheckPriceResultBean;
import com.jy.logistics.bean.GoodsSupplyBean;
import com.jy.logistics.bean.SearchData;
import com.jy.logistics.contract.GoodsSupplyFragmentContract;
import com.jy.logistics.fragment.GoodsSupplyFragment;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.toast.EToastUtils;
import com.jy.logistics.widget.dialog.SureCancelDialog;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.Map;

/**
 * 货源
 */
public class GoodsSupplyFragmentPresenter extends BasePresenter<GoodsSupplyFragment> implements GoodsSupplyFragmentContract.Presenter {

    public void getList(int pageNo, SearchData searchData, int tabIndex) {
        Map<String, Object> map = new HashMap<>();
        String url = "";
        // Page number and page size are sent as strings here, with a fixed page size of 10.
        map.put("currentPage", pageNo + "");
        map.put("pageSize", "10");

        map.put("takeAddress", searchData.getStartAdd());
        map.put("arrivalAddress", searchData.getEndAdd());
        map.put("keyword", searchData.getSearchStr());

        // The pickup and arrival ranges each widen a day D to "D 00:00:00" through "D 23:59:59";
        // empty dates stay empty strings.
        map.put("takeGoodstimeRange", new String[]{"".equals(searchData.getUploadStartTime()) ? "" : searchData.getUploadStartTime() + " 00:00:00", "".equals(searchData.getUploadEndTime()) ? "" : searchData.getUploadEndTime() + " 23:59:59"});
        map.put("arrivalTimeRange", new String[]{"".equals(searchData.getUnloadStartTime()) ? "" : searchData.getUnloadStartTime() + " 00:00:00", "".equals(searchData.getUnloadEndTime()) ? "" : searchData.getUnloadEndTime() + " 23:59:59"});

        map.put("deleteMark", 0);
        map.put("enabledMark", 1);
        // Tab 0 uses the general list and may filter by organisation, tab 2 uses the grabbing
        // list, and tab 1 appends the phone number saved in shared preferences to the list path.
        if (tabIndex == 0) {
            // An empty org id adds no filter; any other id is wrapped in a one-element array under
            // baseOrganizes.
            if (!searchData.getOrgId().equals("")) {
                map.put("baseOrganizes", new String[]{searchData.getOrgId()});
            }
            url = "api/supplyhall/RobData/list";
        } else if (tabIndex == 2) {
            url = "api/supplyhall/RobData/queryOnGrabbingList";
        } else if (tabIndex == 1) {
            url = "api/supplyhall/RobData/list/" + RxSPTool.getString(MyApplication.getInstance(), "phone");
            if (!"".equals(searchData.getSuccessMark())) {
                // successMark must hold digits, because parseInt throws NumberFormatException on
                // any other non-empty text.
                map.put("successMark", Integer.parseInt(searchData.getSuccessMark()));
            }
        }
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, map, new HttpCallBack<GoodsSupplyBean>() {
            @Override
            public void onSuccess(GoodsSupplyBean result) {
                mView.setData(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorCode) {
                mView.hideLoading();
                EToastUtils.show(errorCode.getMessage());
            }
        });
    }

    /**
     * lastModifyTime is sent along with the id, and on success the dialog is passed back together
     * with the reply, so the view receives both.
     */
    public void cancel(String id, String lastModifyTime, SureCancelDialog dialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("lastModifyTime", lastModifyTime);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/supplyhall/RobData/cancelQuotation", map, new HttpCallBack<GoodsSupplyBean>() {
            @Override
            public void onSuccess(GoodsSupplyBean result) {
                mView.cancelSuccess(result, dialog);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorCode) {
                mView.hideLoading();
                EToastUtils.show(errorCode.getMessage());
            }
        });
    }

    public void checkPrice(GoodsSupplyBean.ListBean bean) {
        // The item id is appended to the path, and the original bean is returned with the result
        // so the view knows which item was checked.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/supplyhall/driverrob/verificationBeforeQuotation/" + bean.getId(), new HttpCallBack<CheckPriceResultBean>() {
            @Override
            public void onSuccess(CheckPriceResultBean result) {
                mView.setCheckPrice(result, bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorCode) {
                mView.hideLoading();
                EToastUtils.show(errorCode.getMessage());
            }
        });
    }
}
