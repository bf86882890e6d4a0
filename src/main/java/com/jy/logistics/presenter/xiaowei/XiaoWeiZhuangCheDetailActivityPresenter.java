/*
 * Backs the loading detail screen: getList fetches the queue detail for a delivery bill, and three
 * action methods cancel loading, end loading or delete an outbound order. The actions post a
 * caller-built map through postwithjsonFix rather than postwithjson and add no keys of their own,
 * so the caller must supply every field the endpoint needs. Each success shows a fixed toast and
 * then calls a matching view method; each failure only toasts the error.
 */
package com.jy.logistics.presenter.xiaowei;

import com.jy.logistics.activity.xiaowei.XiaoWeiZhuangCheDetailActivity;
import com.jy.logistics.base.BaseBean;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiYunDanXiangQingBean;
import com.jy.logistics.contract.xiaowei.XiaoWeiZhuangCheDetailActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaoWeiZhuangCheDetailActivityPresenter extends BasePresenter<XiaoWeiZhuangCheDetailActivity> implements
        XiaoWeiZhuangCheDetailActivityContract.Presenter {

    /**
     * Same endpoint and body as the detail presenter's getList; the result list is forwarded
     * unchanged to setList.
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

    /**
     * The map is passed through untouched; the returned BaseBean is not read, so only the fact of
     * success reaches the view.
     */
    public void xiaoWeiCancelLoading(HashMap<String, Object> map) {
        RetrofitManager.getRetrofitManager().postwithjsonFix(mView, this, "api/transport/DelivbillBLineupApp/cancelLoading", map, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                EToastUtils.show("取消装车成功");
                mView.cancelSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Same flow as cancel, against the endLoading endpoint, ending with endSuccess.
     */
    public void xiaoWeiEndLoading(HashMap<String, Object> map) {
        RetrofitManager.getRetrofitManager().postwithjsonFix(mView, this, "api/transport/DelivbillBLineupApp/endLoading", map, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                EToastUtils.show("结束装车成功");
                mView.endSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Same flow against deleteOutboundOrder; the toast appears before delSuccess runs.
     */
    public void xiaoWeiDeleteOutboundOrder(HashMap<String, Object> map) {
        RetrofitManager.getRetrofitManager().postwithjsonFix(mView, this, "api/transport/DelivbillBLineupApp/deleteOutboundOrder", map, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                EToastUtils.show("删除出库成功");
                mView.delSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
