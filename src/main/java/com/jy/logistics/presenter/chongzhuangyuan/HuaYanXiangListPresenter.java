/*
 * Backs HuaYanActivity by loading inspection items for a type and saving results for one record.
 * toCheckHuaYan fetches the item list and passes it to mView.toCheckHuaYanSuccess. saveHuaYan
 * posts a list of PostJianChaXiangBean and calls mView.saveSuccess once the server accepts it.
 * Failures in either only show the error message as a toast.
 */
package com.jy.logistics.presenter.chongzhuangyuan;

import com.jy.logistics.activity.chongzhuangyuan.HuaYanActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.chongzhuangyuan.HuaYanXiangListBean;
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoJiLuListBean;
import com.jy.logistics.bean.chongzhuangyuan.PostJianChaXiangBean;
import com.jy.logistics.contract.chongzhuangyuan.HuaYanXiangListContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HuaYanXiangListPresenter extends BasePresenter<HuaYanActivity> implements HuaYanXiangListContract.Presenter {

    /**
     * Unlike the map-based requests, the JSON body here is the list itself, and the record id is
     * appended to the path. For example, id "42" posts to .../saveInspectionResult/42. The reply
     * is not read.
     */
    public void saveHuaYan(String id, ArrayList<PostJianChaXiangBean> list) {
        RetrofitManager
                .getRetrofitManager()
                .postwithjson(mView, this, "api/transport/ShippingDangerChemical/saveInspectionResult/" + id, list, new HttpCallBack<JiaoHaoJiLuListBean>() {
                    @Override
                    public void onSuccess(JiaoHaoJiLuListBean result) {
                        mView.saveSuccess();
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    public void toCheckHuaYan(HashMap<String, Object> map, String type) {
        // inspection class code is chosen by the type
        String jianChaytpe;
        // Type "1" selects code 03, and any other value, null included, selects 05. The same rule
        // appears in CheLiangChongZhuangPresenter.toCheckHuaYan.
        if ("1".equals(type)) {
            jianChaytpe = "03";
        } else {
            jianChaytpe = "05";
        }
        // The code becomes the last path segment, and the returned list goes unchanged to
        // mView.toCheckHuaYanSuccess.
        RetrofitManager.
                getRetrofitManager()
                .postwithjson(mView, this, "api/transport/ShippingDangerChemical/queryInsItemsByInsClassCode/" + jianChaytpe, map, new HttpCallBack<List<HuaYanXiangListBean>>() {
                    @Override
                    public void onSuccess(List<HuaYanXiangListBean> result) {
                        mView.toCheckHuaYanSuccess(result);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });
    }
}
