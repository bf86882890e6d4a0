/*
 * Fetches the queue detail list for one waybill from lineUpInfo and passes it to the bound
 * activity's setList. A failure only shows the error message as a toast.
 */
package com.jy.logistics.presenter.jiangxi_jiaohao;

import com.jy.logistics.activity.jiangxi_jiaohao.JiangXiYunDanXiangQiangActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiYunDanXiangQingBean;
import com.jy.logistics.contract.jiangxi_jiaohao.JiangXiYunDanXiangQiangActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiangXiYunDanXiangQiangActivityPresenter extends BasePresenter<JiangXiYunDanXiangQiangActivity> implements JiangXiYunDanXiangQiangActivityContract.Presenter {

    /**
     * Sends only these two keys, and both are put in even when null.
     * DuoWuLiaoJiaoHaoActivityPresenter.getList calls the same endpoint but can also add
     * virtualPartition and type filters.
     */
    @Override
    public void getList(String logisticsDelivbillH, String baseOrganize) {
        Map<String, Object> map = new HashMap<>();
        map.put("logisticsDelivbillH", logisticsDelivbillH);
        map.put("baseOrganize", baseOrganize);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineupApp/lineUpInfo", map, new HttpCallBack<List<JiangXiYunDanXiangQingBean>>() {
            @Override
            public void onSuccess(List<JiangXiYunDanXiangQingBean> bean) {
                mView.setList(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
