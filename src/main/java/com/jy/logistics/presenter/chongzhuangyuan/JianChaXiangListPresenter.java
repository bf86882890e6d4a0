/*
 * Sends the check-item requests for the JianChactivity view. toCheckJianCha fetches a list of
 * JianChaXiangListBean, saveJianCha posts filled results for one record, and refuseFill posts a
 * refusal map. Each method makes one postwithjson call through the shared RetrofitManager, passing
 * mView and this presenter. Its callback hands success to a matching mView method, while any
 * failure only shows the error message as a toast and leaves the view as it was. The presenter
 * keeps no state of its own between calls.
 */
package com.jy.logistics.presenter.chongzhuangyuan;

import com.jy.logistics.activity.chongzhuangyuan.JianChactivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.chongzhuangyuan.JianChaXiangListBean;
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoJiLuListBean;
import com.jy.logistics.bean.chongzhuangyuan.PostJianChaXiangBean;
import com.jy.logistics.contract.chongzhuangyuan.JianChaXiangListContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JianChaXiangListPresenter extends BasePresenter<JianChactivity> implements JianChaXiangListContract.Presenter {

    @Override
    public void toCheckJianCha(HashMap<String, Object> map, String reserveInspection) {
        // Only the exact string "1" picks the class path ending in 02. Any other value picks 04,
        // for example "0", or null, since "1".equals(null) is false.
        String url = "";
        if ("1".equals(reserveInspection)) {
            url = "api/transport/ShippingDangerChemical/queryInsItemsByInsClassCode/02";
        } else {
            url = "api/transport/ShippingDangerChemical/queryInsItemsByInsClassCode/04";
        }
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, map, new HttpCallBack<List<JianChaXiangListBean>>() {
            @Override
            public void onSuccess(List<JianChaXiangListBean> result) {
                mView.toCheckJianChaSuccess(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR t) {
                EToastUtils.show(t.getMessage());
            }
        });
    }

    @Override
    public void saveJianCha(String id, ArrayList<PostJianChaXiangBean> list) {
        // id is concatenated straight onto the path, so a null id becomes the text "null" in the
        // URL. The response is parsed as JiaoHaoJiLuListBean but never read; only the fact of
        // success reaches mView.saveSuccess().
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/ShippingDangerChemical/saveInspectionResult/" + id, list, new HttpCallBack<JiaoHaoJiLuListBean>() {
            @Override
            public void onSuccess(JiaoHaoJiLuListBean result) {
                mView.saveSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR t) {
                EToastUtils.show(t.getMessage());
            }
        });
    }

    @Override
    public void refuseFill(HashMap<String, Object> map) {
        // The returned list is discarded, so success alone triggers mView.refuseFillSuccess().
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/ShippingDangerChemical/refuseFill", map, new HttpCallBack<List<JianChaXiangListBean>>() {
            @Override
            public void onSuccess(List<JianChaXiangListBean> result) {
                mView.refuseFillSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR t) {
                EToastUtils.show(t.getMessage());
            }
        });
    }
}
