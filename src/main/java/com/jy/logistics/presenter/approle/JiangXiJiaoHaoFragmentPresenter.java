/*
 * Loads a list and a red-point count for HomeFragmentForJiangXiJiaoHao, both filtered only by the
 * baseOrganize value the caller supplies. Each request is a JSON POST through RetrofitManager;
 * success hands the decoded data to the fragment's matching setter, while failure just toasts the
 * error message.
 */
package com.jy.logistics.presenter.approle;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiJiaoHaoHomeListBean;
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiJiaoHaoRedPointBean;
import com.jy.logistics.contract.approle.JiangXiJiaoHaoFragmentContract;
import com.jy.logistics.fragment.approle.HomeFragmentForJiangXiJiaoHao;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiangXiJiaoHaoFragmentPresenter extends BasePresenter<HomeFragmentForJiangXiJiaoHao> implements JiangXiJiaoHaoFragmentContract.Presenter{


    @Override
    public void getList(String baseOrganize) {
        // The body holds only baseOrganize; a null argument is put into the map as it is.
        Map<String, Object> params = new HashMap<>();
        params.put("baseOrganize", baseOrganize);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/ArchivesQueueLine/list", params, new HttpCallBack<JiangXiJiaoHaoHomeListBean>() {
            @Override
            public void onSuccess(JiangXiJiaoHaoHomeListBean data) {
                ((HomeFragmentForJiangXiJiaoHao)mView).setListSuccess(data);
            }
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });

    }

    @Override
    public void getRedPoint(String baseOrganize) {
        Map<String, Object> params = new HashMap<>();
        params.put("baseOrganize", baseOrganize);
        // The response is decoded as a List of JiangXiJiaoHaoRedPointBean rather than a single
        // bean, and the whole list goes to setRedPointSuccess.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineupApp/notCallNum", params, new HttpCallBack<List<JiangXiJiaoHaoRedPointBean>>() {
            @Override
            public void onSuccess(List<JiangXiJiaoHaoRedPointBean> data) {
                ((HomeFragmentForJiangXiJiaoHao)mView).setRedPointSuccess(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
