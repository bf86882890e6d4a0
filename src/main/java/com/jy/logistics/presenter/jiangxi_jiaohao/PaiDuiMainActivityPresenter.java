/*
 * Fetches the notCallNum list for the given organization and partition and hands it to the bound
 * activity's setRedPointSuccess. A failure only toasts the error message, and the activity gets no
 * callback.
 */
package com.jy.logistics.presenter.jiangxi_jiaohao;

import com.jy.logistics.activity.jiangxi_jiaohao.PaiDuiMainActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiJiaoHaoRedPointBean;
import com.jy.logistics.contract.jiangxi_jiaohao.PaiDuiMainContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaiDuiMainActivityPresenter extends BasePresenter<PaiDuiMainActivity> implements PaiDuiMainContract.Presenter {
    /**
     * Both keys are always put in the body, even when null or empty. The returned list reaches the
     * activity exactly as parsed.
     */
    @Override
    public void getRedPoint(String baseOrganize, String virtualPartition) {
        Map<String, Object> map = new HashMap<>();
        map.put("baseOrganize", baseOrganize);
        map.put("virtualPartition", virtualPartition);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineupApp/notCallNum", map, new HttpCallBack<List<JiangXiJiaoHaoRedPointBean>>() {
            @Override
            public void onSuccess(List<JiangXiJiaoHaoRedPointBean> bean) {
                mView.setRedPointSuccess(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
