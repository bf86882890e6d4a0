/*
 * Loads one page of records from queryLoadingRecord for the bound list activity and hands the
 * parsed bean to its setList. A failure only shows the error message as a toast.
 */
package com.jy.logistics.presenter.jiangxi_jiaohao;

import com.jy.logistics.activity.jiangxi_jiaohao.JiangXiJiaoHaoJiLuListActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiJiaoHaoJiLuListBean;
import com.jy.logistics.contract.jiangxi_jiaohao.JiangXiJiaoHaoJiLuListActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiangXiJiaoHaoJiLuListActivityPresenter extends BasePresenter<JiangXiJiaoHaoJiLuListActivity> implements JiangXiJiaoHaoJiLuListActivityContract.Presenter {
    /**
     * Every argument goes into the body unchanged, including null or empty values and the whole
     * callTimeRange list. No pageSize key is added, unlike the lineUpList request that sends 5.
     * The endpoint path uses DelivbillBLineup, not the DelivbillBLineupApp prefix used by the
     * other queue calls.
     */
    @Override
    public void getList(int currentPage, String baseOrganize, String virtualPartition, String licensePlateNo, List<String> callTimeRange) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("baseOrganize", baseOrganize);
        map.put("virtualPartition", virtualPartition);
        map.put("licensePlateNo", licensePlateNo);
        map.put("callTimeRange", callTimeRange);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineup/queryLoadingRecord", map, new HttpCallBack<JiangXiJiaoHaoJiLuListBean>() {
            @Override
            public void onSuccess(JiangXiJiaoHaoJiLuListBean bean) {
                mView.setList(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }


        });

    }
}
