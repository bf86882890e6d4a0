/*
 * Loads the queue detail for one delivery bill for XiaoWeiDetailActivity through a single request.
 * The result list is passed straight to the view's setList, and a failure only shows a toast.
 */
package com.jy.logistics.presenter.xiaowei;

import com.jy.logistics.activity.xiaowei.XiaoWeiDetailActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiYunDanXiangQingBean;
import com.jy.logistics.contract.xiaowei.XiaoWeiDetailActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaoWeiDetailActivityPresenter extends BasePresenter<XiaoWeiDetailActivity> implements
        XiaoWeiDetailActivityContract.Presenter {

    /**
     * Posts the bill header and organization ids as a JSON body; the endpoint and body match
     * getList in XiaoWeiZhuangCheDetailActivityPresenter.
     */
    public void getList(String logisticsDelivbillH, String baseOrganize) {
        Map<String, Object> map = new HashMap<>();
        map.put("logisticsDelivbillH", logisticsDelivbillH);
        map.put("baseOrganize", baseOrganize);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineupApp/lineUpInfo", map, new HttpCallBack<List<JiangXiYunDanXiangQingBean>>() {
            @Override
            public void onSuccess(List<JiangXiYunDanXiangQingBean> jiangXiYunDanXiangQingBeans) {
                mView.setList(jiangXiYunDanXiangQingBeans);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
