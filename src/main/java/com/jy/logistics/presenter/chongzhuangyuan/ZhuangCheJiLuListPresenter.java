/*
 * Fetches the store-zone list for the ZhuangCheJiLuListActivity view and hands it to
 * mView.setFenQuList, showing a toast with the error message on failure.
 */
package com.jy.logistics.presenter.chongzhuangyuan;

import com.jy.logistics.activity.chongzhuangyuan.ZhuangCheJiLuListActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.OversidePortAreaBean;
import com.jy.logistics.contract.chongzhuangyuan.ZhuangCheJiLuListContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ZhuangCheJiLuListPresenter extends BasePresenter<ZhuangCheJiLuListActivity> implements ZhuangCheJiLuListContract.Presenter {

    @Override
    public void getFenQuList(String baseOrganize) {

        // Builds the same request as JiaoHaoJiLuListPresenter.getFenQuList. It asks for page 1
        // with a pageSize of "10000" so the zones are requested in one page, sends the fixed
        // values enabledMark 1 and tranType 1, and takes baseOrganize as the only input.
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", "10000");
        map.put("enabledMark", 1);
        map.put("baseOrganize", baseOrganize);
        map.put("tranType", 1);

        RetrofitManager.getRetrofitManager().postwithjson(mView, ZhuangCheJiLuListPresenter.this, "api/basearchives/StoreZone/list", map, new HttpCallBack<OversidePortAreaBean>() {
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
