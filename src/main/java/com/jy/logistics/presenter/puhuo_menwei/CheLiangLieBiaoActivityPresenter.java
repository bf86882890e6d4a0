/*
 * Presenter for the general-goods vehicle list screen used at the gate: it builds a request from
 * the view's arguments, posts it through the shared RetrofitManager and hands the parsed result
 * back to the bound view. Vehicle pages, the gate list and manual barrier-lift requests each use
 * their own endpoint. Every failure ends in a toast with the error message and no view callback.
 * Nothing is stored between calls, since each method builds a fresh map and callback.
 */
package com.jy.logistics.presenter.puhuo_menwei;

import com.jy.logistics.activity.puhuo_menwei.CheLiangLieBiaoListActivity;
import com.jy.logistics.base.BaseBean;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.puhuo_menwei.CheLiangLieBiaoListBean;
import com.jy.logistics.bean.puhuo_menwei.CheLiangLieBiaoMenJinListBean;
import com.jy.logistics.contract.puhuo_menwei.CheLiangLieBiaoActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//普货-车辆列表 (门卫管理)
public class CheLiangLieBiaoActivityPresenter extends BasePresenter<CheLiangLieBiaoListActivity>
        implements CheLiangLieBiaoActivityContract.Presenter {

    /**
     * 获取车辆列表
     * currentPage：页码
     * archivesRailing：门禁
     * archivesCarName：车牌号
     */
    @Override
    public void getList(int currentPage, String baseOrganize, String archivesRailing, String archivesCarName) {
        // The map holds all four keys even when a filter is null or empty, because HashMap accepts
        // null values and nothing is checked here; currentPage is autoboxed to Integer.
        HashMap<String, Object> map = new HashMap<>();
            map.put("currentPage", currentPage);
            map.put("baseOrganize", baseOrganize);
            map.put("archivesRailing", archivesRailing);
            map.put("archivesCarName", archivesCarName);
        // The view and this presenter go to the manager with the callback, and the whole page bean
        // is passed to setList; no paging or merging of earlier pages happens here.
        RetrofitManager.getRetrofitManager().postwithjson(mView, CheLiangLieBiaoActivityPresenter.this, "api/transport/ShippingApp/accessControlList", map, new HttpCallBack<CheLiangLieBiaoListBean>() {
            @Override
            public void onSuccess(CheLiangLieBiaoListBean cheesResponse) {
                mView.setList(cheesResponse);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorStr) {
                // Only a toast is shown, so the view is not told of the failure from here.
                EToastUtils.show(errorStr.getMessage());
            }
        });
    }

    /**
     * 获取门禁数据
     */
    @Override
    public void getListByUser() {
        // An empty map is posted, so no user, organize or filter field is sent from this side;
        // which gates come back is left to the server.
        HashMap<String, Object> map = new HashMap<String, Object>();
        RetrofitManager.getRetrofitManager().postwithjson(mView, CheLiangLieBiaoActivityPresenter.this, "api/basearchives/Railing/listByUser", map, new HttpCallBack<List<CheLiangLieBiaoMenJinListBean>>() {
            @Override
            public void onSuccess(List<CheLiangLieBiaoMenJinListBean> cheesResponse) {
                mView.setListByUser(cheesResponse);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorStr) {
                EToastUtils.show(errorStr.getMessage());
            }
        });
    }

    /**
     * 人工抬杆放行
     * @param map
     */

    @Override
    public void artificialLiftingRodCheck(Map<String,Object> map) {
        // This call uses postwithjsonFix, not postwithjson, and posts the caller's map as given,
        // so the caller must supply every field. JinChuChangDengJiActivityPresenter.submit posts
        // to the same endpoint with six named keys. Only the message of the BaseBean response
        // reaches the view.
        RetrofitManager.getRetrofitManager().postwithjsonFix(mView, CheLiangLieBiaoActivityPresenter.this, "api/transport/AccessControl/artificialLiftingRod", map, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean cheesResponse) {
                mView.liftCheckSuccess(cheesResponse.getMsg());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorStr) {
                EToastUtils.show(errorStr.getMessage());
            }
        });
    }

}
