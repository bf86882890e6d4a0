/*
 * Fetches one page of loading records for XiaoWeiZhuangCheJiLuListActivity, filtered by material
 * code, plate number and end-of-loading time range, and hands the page bean to setList; a failure
 * only toasts the error.
 */
package com.jy.logistics.presenter.xiaowei;

import com.blankj.utilcode.util.Utils;
import com.jy.logistics.activity.xiaowei.XiaoWeiZhuangCheJiLuListActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.XiaoWeiZhuangCheJiLuListBean;
import com.jy.logistics.contract.xiaowei.XiaoWeiZhuangCheJiLuListActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaoWeiZhuangCheJiLuListActivityPresenter extends BasePresenter<XiaoWeiZhuangCheJiLuListActivity> implements
        XiaoWeiZhuangCheJiLuListActivityContract.Presenter {

    public void getList(int currentPage, String archivesMaterialCode, String licensePlateNo, List<String> endLoadingTimeRange) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        // The organization id is not a parameter: it is read from shared preferences under
        // "organizeId" on every call, so the records follow whatever organization is stored at
        // that moment.
        map.put("baseOrganize", RxSPTool.getString(Utils.getApp(), "organizeId"));
        map.put("archivesMaterialCode", archivesMaterialCode);
        map.put("licensePlateNo", licensePlateNo);
        // The time range list is put into the body as given; its element count and format are
        // whatever the caller built.
        map.put("endLoadingTimeRange", endLoadingTimeRange);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineup/queryLoadingRecord", map, new HttpCallBack<XiaoWeiZhuangCheJiLuListBean>() {
            @Override
            public void onSuccess(XiaoWeiZhuangCheJiLuListBean bean) {
                mView.setList(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

}
