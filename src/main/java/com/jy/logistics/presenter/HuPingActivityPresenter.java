/*
 * Presenter for the evaluation screen: getDetail loads an existing evaluation, getPingJia_WeiDu
 * fetches the rating dimensions for a role, and submitPingJia posts a filled-in evaluation. Each
 * success is forwarded to one HuPingActivity callback, and each failure shows the server message
 * as a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.HuPingActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.HuPingDetailBean;
import com.jy.logistics.bean.OversidePortBean;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;
import com.jy.logistics.contract.HuPingActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;

public class HuPingActivityPresenter extends BasePresenter<HuPingActivity> implements HuPingActivityContract.Presenter {
    public void getDetail(int role_id,String id) {
        // The path puts id before role_id, so id "77" and role 2 give
        // LogisticsDelivbillHEvaluate/77/2.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/transport/LogisticsDelivbillHEvaluate/"+id+ "/" + role_id, new HttpCallBack<HuPingDetailBean>() {
            @Override
            public void onSuccess(HuPingDetailBean s) {
                mView.getDetailSuccess(s);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * user_role selects the dictionary type code whose entries are the rating dimensions, and only
     * the values 1, 2 and 3 are mapped. The result arrives as a list of WuLiaoBean items.
     */
    public void getPingJia_WeiDu(int user_role) {
        String url = null;
        if (1==user_role){//驾驶员
            url="api/system/DictionaryData/getDataByTypeCode/evaluateDimensionChemicalDriver";
        }else if (2==user_role){//安管人员
            url="api/system/DictionaryData/getDataByTypeCode/evaluateDimensionChemicalAskari";
        }else if (3==user_role){//灌装人员
            url="api/system/DictionaryData/getDataByTypeCode/evaluateDimensionChemicalFilling";
        }
        RetrofitManager.getRetrofitManager().get(mView, this, url, new HttpCallBack<List<WuLiaoBean>>() {
            @Override
            public void onSuccess(List<WuLiaoBean> weiHuaListBeans) {
                mView.setPingJia_WeiDuList(weiHuaListBeans);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void submitPingJia(HashMap<String, Object> params) {
        // The caller builds the whole body and this method adds nothing to it. Only success is
        // reported, and the parsed OversidePortBean is ignored.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/LogisticsDelivbillHEvaluate", params, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean oversidePortBean) {
                mView.setPingJia_Success();

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
