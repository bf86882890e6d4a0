/*
 * Serves the carrier settlement list. It fetches either orders pending settlement or existing
 * billings by status, voids a billing, confirms a freight adjustment and loads departments for
 * filtering. Both list queries take their filters from the SearchData form: sort order, a date
 * range, organization and keyword. The freight-bearing department is added only when one is
 * chosen. Results go to mView setters, and every failure only shows a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.DepartmentBean;
import com.jy.logistics.bean.SearchData;
import com.jy.logistics.bean.SettlementBean;
import com.jy.logistics.contract.CarrierSettlementFragmentContract;
import com.jy.logistics.fragment.CarrierSettlementFragment;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.jy.logistics.widget.dialog.SureCancelDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarrierSettlementFragmentPresenter extends BasePresenter<CarrierSettlementFragment> implements CarrierSettlementFragmentContract.Presenter {
    /**
     * Queries orders pending settlement with a page size of 10000. sort must be non-null: the one
     * label compared maps to sortCode 0, and any other label maps to 1.
     */
    public void getList(int currentPage, String sort, SearchData res, String freightDept) {
        Map<String,Object> params = new HashMap<>();
        params.put("currentPage",currentPage);
        params.put("pageSize",10000);
        params.put("sortCode",sort.equals("新单在上") ? 0 : 1);
        // Dates become whole-day bounds, so start day D gives "D 00:00:00" and end day D gives "D
        // 23:59:59"; empty dates stay empty strings.
        params.put("shippingDateRange",new String[]{("".equals(res.getUploadStartTime()) ? "" : res.getUploadStartTime() + " 00:00:00"), ("".equals(res.getUploadEndTime()) ? "" : res.getUploadEndTime() + " 23:59:59")});
        params.put("baseOrganize",res.getOrgId());
        params.put("receiveRegionName",res.getEndAdd());
        params.put("keyword",res.getSearchStr());
        // An empty freightDept leaves the key out, so no department filter is sent.
        if(!"".equals(freightDept)){
            params.put("freightBearDept",freightDept);
        }

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/LogisticsBilling/receiveOrderListForPendingSettle", params, new HttpCallBack<SettlementBean>() {
            @Override
            public void onSuccess(SettlementBean result) {
                mView.setList(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Lists existing billings, with index choosing the status filter; any value other than 1, such
     * as 0 or 2, takes the status 2 branch. Unlike getList, no pageSize is sent here.
     */
    public void getSettleList(int index, int currentPage, String sort, SearchData res, String freightDept) {
        Map<String,Object> params = new HashMap<>();
        params.put("currentPage",currentPage);
        if(index == 1){
        //生成中，已生成，已核对
            //显示状态：生成中、已生成、已核对
            List<String> list = new ArrayList<>();
            list.add("0");
            list.add("1");
            list.add("3");
            params.put("statusSelect",list);
        }else{
            //已结算 已完成
            params.put("status",2);
        }
        params.put("sortCode",sort.equals("新单在上") ? 0 : 1);
        // Filters on creation time rather than shipping date, widened to whole days in the same
        // way.
        params.put("creatorTimeRange",new String[]{"".equals(res.getUploadStartTime()) ? "" : res.getUploadStartTime() + " 00:00:00", "".equals(res.getUploadEndTime()) ? "" : res.getUploadEndTime() + " 23:59:59"});
        params.put("baseOrganize",res.getOrgId());
        params.put("keyword",res.getSearchStr());
        if(!"".equals(freightDept)){
            params.put("freightBearDept",freightDept);
        }

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/LogisticsBilling/list", params, new HttpCallBack<SettlementBean>() {
            @Override
            public void onSuccess(SettlementBean result) {
                mView.setList(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Sends the same void request as the detail screen; the dialog is only passed through to
     * removeSuccess.
     */
    public void remove(String id, SureCancelDialog sureCancelDialog) {
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        RetrofitManager.getRetrofitManager().putwithjson(mView,this,"api/transport/LogisticsBilling/invalid",params,new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                mView.removeSuccess(sureCancelDialog);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Posts adjustText as checkTime for the billing id. On success only the id goes back to
     * setAdjust, and the response is not read.
     */
    public void sureAdjust(String id, String adjustText) {
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        params.put("checkTime",adjustText);

        RetrofitManager.getRetrofitManager().postwithjson(mView,this,"api/transport/ShippingApp/confirmFreight",params,new HttpCallBack<SettlementBean>() {
            @Override
            public void onSuccess(SettlementBean result) {
                mView.setAdjust(id);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * The filters sit in the query string: the department category and up to 1000 entries. Only
     * the list goes to setDepart.
     */
    public void getDepartment() {
        RetrofitManager.getRetrofitManager().get(mView,this, "api/permission/Organize/DepartmentList?category=department&pageSize=1000",new HttpCallBack<DepartmentBean>() {
            @Override
            public void onSuccess(DepartmentBean result) {
                mView.setDepart(result.getList());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
