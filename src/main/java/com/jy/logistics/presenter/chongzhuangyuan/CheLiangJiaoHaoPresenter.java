/*
 * Loads the data for the CheLiangJiaoHaoMainActivity screen and posts its appointCall actions. It
 * fetches the lineup list, the current user record, zones for a set of organization IDs, and
 * loading docks for one zone ID the caller passes in. Each method sends one request through the
 * RetrofitManager singleton and reports success to mView through a matching method. Failures only
 * show the error message as a toast. The presenter keeps no state, so any call order the screen
 * needs is up to the caller.
 */
package com.jy.logistics.presenter.chongzhuangyuan;

import com.jy.logistics.activity.chongzhuangyuan.CheLiangJiaoHaoMainActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.OversidePortAreaBean;
import com.jy.logistics.bean.OversidePortBean;
import com.jy.logistics.bean.RelateOrganizeBean;
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoOrChongZhuangMainBean;
import com.jy.logistics.contract.chongzhuangyuan.CheLiangJiaoHaoContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.jy.logistics.widget.dialog.chongzhuanyuan.JiaoHaoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CheLiangJiaoHaoPresenter extends BasePresenter<CheLiangJiaoHaoMainActivity> implements CheLiangJiaoHaoContract.Presenter {

    /**
     * Same endpoint and body as the list request in CheLiangChongZhuangPresenter, except hasWeight
     * is false. A null zuZhiListID throws NullPointerException during the toArray step, before
     * anything is sent.
     */
    public void getJiaoHaoList(int pageNo, String keyword, String pkPartition, String businessType, ArrayList<String> zuZhiListID) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", pageNo);
        map.put("hasWeight", false);
        map.put("keyword", keyword);
        map.put("pkPartition", pkPartition);
        map.put("businessType", businessType);
        map.put("baseOrganizeIds", zuZhiListID.toArray(new String[zuZhiListID.size()]));
        RetrofitManager.
                getRetrofitManager()
                .postwithjson(mView, this, "api/transport/ShippingDangerChemical/lineupList", map, new HttpCallBack<JiaoHaoOrChongZhuangMainBean>() {
                    @Override
                    public void onSuccess(JiaoHaoOrChongZhuangMainBean result) {
                        mView.setList(result);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    public void getZuZhiList() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/oauth/CurrentUser", new HttpCallBack<RelateOrganizeBean>() {
            @Override
            public void onSuccess(RelateOrganizeBean result) {
                mView.setZuZhiListSuccess(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Zones are requested as a single page of up to 10000. The organization IDs go under
     * baseOrganizes, with enabledMark 1 and tranType 1.
     */
    public void getFenQuList(ArrayList<String> zuZhiListID) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", "10000");
        map.put("enabledMark", 1);
        map.put("baseOrganizes", zuZhiListID.toArray(new String[zuZhiListID.size()]));
        map.put("tranType", 1);
        RetrofitManager.
                getRetrofitManager()
                .postwithjson(mView, this, "api/basearchives/StoreZone/list", map, new HttpCallBack<OversidePortAreaBean>() {
                    @Override
                    public void onSuccess(OversidePortAreaBean result) {
                        mView.setFenQuList(result);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * Lists loading docks for one zone, with fenQuID sent under storeZone. It uses the same first
     * page, pageSize "10000" and enabledMark 1 as getFenQuList, but with no organization filter.
     */
    public void getZhuangXieKouList(String fenQuID) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", "10000");
        map.put("enabledMark", 1);
        map.put("storeZone", fenQuID);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/LoadingDock/list", map, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean result) {
                mView.setZhuangXieKouList(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * The dialog is not used here. It is only carried through to mView.setJiaoHaoSuccess, so the
     * view can act on that same dialog once the server confirms.
     */
    public void toDoJiaoHao(HashMap<String, Object> map, JiaoHaoDialog dialog) {
        RetrofitManager.
                getRetrofitManager()
                .postwithjson(mView, this, "api/transport/DelivbillBLineup/appointCall", map, new HttpCallBack<OversidePortBean>() {
                    @Override
                    public void onSuccess(OversidePortBean result) {
                        EToastUtils.show("叫号成功");
                        mView.setJiaoHaoSuccess(dialog);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    public void toDoQuXiaoJiaoHao(HashMap<String, Object> map) {
        RetrofitManager.
                getRetrofitManager()
                .postwithjson(mView, this, "api/transport/DelivbillBLineup/appointCall", map, new HttpCallBack<OversidePortBean>() {
                    @Override
                    public void onSuccess(OversidePortBean result) {
                        EToastUtils.show("取消叫号成功");
                        mView.setQuXiaoJiaoHaoSuccess();
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });
    }
}
