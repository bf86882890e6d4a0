/*
 * Builds request maps for the carrier settlement screen, sends them through the shared
 * RetrofitManager and hands the parsed beans to the CarrierSettlementFragmentNew view held in
 * mView. getList and getSettleList both deliver to the view's setList. The remaining methods
 * report through removeSuccess, setAdjust and setDepart. Every failure is shown as a toast, and
 * every failure path except remove's also calls hideLoading.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.DepartmentBean;
import com.jy.logistics.bean.SearchData;
import com.jy.logistics.bean.SettlementBean;
import com.jy.logistics.contract.CarrierSettlementFragmentNewContract;
import com.jy.logistics.map.CarrierSettlementFragmentNew;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.toast.EToastUtils;
import com.jy.logistics.widget.dialog.SureCancelDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarrierSettlementFragmentNewPresenter extends BasePresenter<CarrierSettlementFragmentNew> implements CarrierSettlementFragmentNewContract.Presenter {

    /**
     * type goes out as currentPage while pageSize is fixed at 10000, so one call can return up to
     * 10000 pending rows.
     */
    public void getList(int type, String order, SearchData data, String departid) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", type);
        map.put("pageSize", 10000);
        // Only the exact text 新单在上 gives sortCode 0; anything else gives 1, and a null order
        // throws.
        map.put("sortCode", order.equals("新单在上") ? 0 : 1);
        // Each date is widened to a full day, so start day D becomes "D 00:00:00" and end day D
        // becomes "D 23:59:59"; an empty date stays an empty string.
        map.put("shippingDateRange", new String[]{"".equals(data.getUploadStartTime()) ? "" : data.getUploadStartTime() + " 00:00:00", "".equals(data.getUploadEndTime()) ? "" : data.getUploadEndTime() + " 23:59:59"});
        map.put("baseOrganize", data.getOrgId());
        map.put("receiveRegionName", data.getEndAdd());
        map.put("keyword", data.getSearchStr());
        // An empty departid leaves out freightBearDept; a null one is still put, because
        // "".equals(null) is false.
        if (!"".equals(departid)) {
            map.put("freightBearDept", departid);
        }
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/LogisticsBilling/receiveOrderListForPendingSettle", map, new HttpCallBack<SettlementBean>() {
            @Override
            public void onSuccess(SettlementBean result) {
                mView.setList(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorCode) {
                mView.hideLoading();
                EToastUtils.show(errorCode.getMessage());
            }
        });
    }

    /**
     * Here type selects the status filter and page is the page number; unlike getList, no pageSize
     * is sent.
     */
    public void getSettleList(int type, int page, String order, SearchData data, String departid) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        // type 1 asks for statuses 0, 1 and 3 as a list; any other type asks for status 2 alone.
        if (type == 1) {
            List<String> list = new ArrayList<>();
            list.add("0");
            list.add("1");
            list.add("3");
            map.put("statusSelect", list);
        } else {
            map.put("status", 2);
        }
        map.put("sortCode", order.equals("新单在上") ? 0 : 1);
        // Uses the same day widening as getList, but applies it to creatorTimeRange.
        map.put("creatorTimeRange", new String[]{"".equals(data.getUploadStartTime()) ? "" : data.getUploadStartTime() + " 00:00:00", "".equals(data.getUploadEndTime()) ? "" : data.getUploadEndTime() + " 23:59:59"});
        map.put("baseOrganize", data.getOrgId());
        map.put("keyword", data.getSearchStr());
        if (!"".equals(departid)) {
            map.put("freightBearDept", departid);
        }
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/LogisticsBilling/list", map, new HttpCallBack<SettlementBean>() {
            @Override
            public void onSuccess(SettlementBean result) {
                mView.setList(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorCode) {
                mView.hideLoading();
                EToastUtils.show(errorCode.getMessage());
            }
        });
    }

    /**
     * Sends a PUT to the invalid endpoint and passes the caller's dialog back to the view on
     * success; a failure only shows a toast and leaves the loading state untouched.
     */
    public void remove(String id, SureCancelDialog dialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitManager.getRetrofitManager().putwithjson(mView, this, "api/transport/LogisticsBilling/invalid", map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                mView.removeSuccess(dialog);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorCode) {
                EToastUtils.show(errorCode.getMessage());
            }
        });
    }

    /**
     * The reply is parsed as SettlementBean but ignored; the view gets back only the id that was
     * passed in.
     */
    public void sureAdjust(String id, String time) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("checkTime", time);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/ShippingApp/confirmFreight", map, new HttpCallBack<SettlementBean>() {
            @Override
            public void onSuccess(SettlementBean result) {
                mView.setAdjust(id);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorCode) {
                mView.hideLoading();
                EToastUtils.show(errorCode.getMessage());
            }
        });
    }

    public void getDepartment() {
        // The query string asks for up to 1000 entries of the department category, and only the
        // bean's list reaches the view.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/permission/Organize/DepartmentList?category=department&pageSize=1000", new HttpCallBack<DepartmentBean>() {
            @Override
            public void onSuccess(DepartmentBean result) {
                mView.setDepart(result.getList());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorCode) {
                mView.hideLoading();
                EToastUtils.show(errorCode.getMessage());
            }
        });
    }
}
