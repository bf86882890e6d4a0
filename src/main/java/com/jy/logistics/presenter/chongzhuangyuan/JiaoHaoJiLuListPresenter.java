/*
 * Loads the paged call-record list and the store-zone list for the JiaoHaoJiLuListActivity view.
 * Each method packs its arguments into a fresh HashMap and posts it as the request body through
 * RetrofitManager. On success it hands the parsed bean to mView. On failure it only shows a toast
 * with the error message, so the view keeps whatever it showed before.
 */
package com.jy.logistics.presenter.chongzhuangyuan;

import android.util.Log;

import com.jy.logistics.activity.chongzhuangyuan.JiaoHaoJiLuListActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.OversidePortAreaBean;
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoJiLuListBean;
import com.jy.logistics.contract.chongzhuangyuan.JiaoHaoJiLuListContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiaoHaoJiLuListPresenter extends BasePresenter<JiaoHaoJiLuListActivity> implements JiaoHaoJiLuListContract.Presenter {

    @Override
    public void getJiaoHaoJiLuList(int currentPage, String pkPartition, List<String> callTimeRange, String licensePlateNo, String businessType) {

        // The filter arguments go into the map unchanged under keys of the same name, so a null
        // argument is still put in as a key with a null value. Paging depends only on currentPage,
        // because no pageSize is sent here.
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("pkPartition", pkPartition);
        map.put("callTimeRange", callTimeRange);
        map.put("licensePlateNo", licensePlateNo);
        map.put("businessType", businessType);

        RetrofitManager.getRetrofitManager().postwithjson(mView, JiaoHaoJiLuListPresenter.this, "api/transport/ShippingDangerChemical/callRecord", map, new HttpCallBack<JiaoHaoJiLuListBean>() {
            @Override
            public void onSuccess(JiaoHaoJiLuListBean result) {
                Log.e("lyd", "onSuccess:执行" );
                mView.setList(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR t) {
                Log.e("lyd", "onFail:执行" );
                EToastUtils.show(t.getMessage());
            }
        });
    }

    @Override
    public void getFenQuList(String baseOrganize) {

        // Asks for page 1 with a pageSize of "10000", so the zones are requested in a single page.
        // enabledMark 1 and tranType 1 are fixed, leaving baseOrganize as the only input the
        // caller controls.
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", "10000");
        map.put("enabledMark", 1);
        map.put("baseOrganize", baseOrganize);
        map.put("tranType", 1);

        RetrofitManager.getRetrofitManager().postwithjson(mView, JiaoHaoJiLuListPresenter.this, "api/basearchives/StoreZone/list", map, new HttpCallBack<OversidePortAreaBean>() {
            @Override
            public void onSuccess(OversidePortAreaBean result) {
                mView.setFenQuList(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR t) {
                EToastUtils.show(t.getMessage());
            }
        });
    }
}
