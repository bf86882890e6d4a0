/*
 * Wraps five calls for HomeFragmentForZhiDingZhuangXieKou: a paged queue list, the current user's
 * organisations, store zones for a set of organisations, loading docks for one store zone, and an
 * appoint-loading-dock action. Each call goes through RetrofitManager with the view and this
 * presenter, and on success passes the decoded bean to a matching setter on the fragment. On any
 * failure the error message is toasted, so the fragment's setters run only after a successful
 * response.
 */
package com.jy.logistics.presenter.approle;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.OversidePortAreaBean;
import com.jy.logistics.bean.OversidePortBean;
import com.jy.logistics.bean.RelateOrganizeBean;
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoOrChongZhuangMainBean;
import com.jy.logistics.contract.approle.HomeFragmentForZhiDingZhuangXieKouContract;
import com.jy.logistics.fragment.approle.HomeFragmentForZhiDingZhuangXieKou;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.jy.logistics.widget.dialog.chongzhuanyuan.JiaoHaoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeFragmentForZhiDingZhuangXieKouPresenter extends BasePresenter<HomeFragmentForZhiDingZhuangXieKou> implements HomeFragmentForZhiDingZhuangXieKouContract.Presenter{

    @Override
    public void getJiaoHaoList(int currentPage, String key, String pkPartition, ArrayList<String> storeZoneList, int yesOrNo_) {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", currentPage);
        params.put("hasWeight", false);
        params.put("keyword", key);
        params.put("pkPartition",pkPartition);
        // hasWeight false and businessType 1 are fixed for every call, so callers cannot change
        // them.
        params.put("businessType",1);
        params.put("baseOrganizeIds",storeZoneList.toArray(new String[storeZoneList.size()]));
        // yesOrNo_ maps 0 to false and 1 to true; any other value, such as 2, leaves
        // isAppointLoadingDock out of the body entirely.
        if (yesOrNo_ == 0) {
            params.put("isAppointLoadingDock", false);
        } else if (1 == yesOrNo_) {
            params.put("isAppointLoadingDock", true);
        }
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/ShippingDangerChemical/lineupList", params, new HttpCallBack<JiaoHaoOrChongZhuangMainBean>() {
            @Override
            public void onSuccess(JiaoHaoOrChongZhuangMainBean data) {
                ((HomeFragmentForZhiDingZhuangXieKou)mView).setList(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void getZuZhiList() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/oauth/CurrentUser", new HttpCallBack<RelateOrganizeBean>() {
            @Override
            public void onSuccess(RelateOrganizeBean data) {
                ((HomeFragmentForZhiDingZhuangXieKou)mView).setZuZhiListSuccess(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void getFenQuList(ArrayList<String> strArr) {
        // Requests only page 1 with pageSize 10000, sent as a string, so rows past the first 10000
        // are not returned; enabledMark 1 and tranType 1 are fixed filters.
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", 1);
        params.put("pageSize", "10000");
        params.put("enabledMark", 1);
        // strArr must not be null; its elements are sent as the baseOrganizes array.
        params.put("baseOrganizes", strArr.toArray(new String[strArr.size()]));
        params.put("tranType", 1);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/StoreZone/list", params, new HttpCallBack<OversidePortAreaBean>() {
            @Override
            public void onSuccess(OversidePortAreaBean data) {
                ((HomeFragmentForZhiDingZhuangXieKou) mView).setFenQuList(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void getZhuangXieKouList(String storeCode) {
        // Same single 10000-row page and enabledMark filter as getFenQuList, but keyed by one
        // storeZone code instead of an organisation array.
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", 1);
        params.put("pageSize", "10000");
        params.put("enabledMark", 1);
        params.put("storeZone", storeCode);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/LoadingDock/list", params, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean data) {
                ((HomeFragmentForZhiDingZhuangXieKou) mView).setZhuangXieKouList(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void toDoZhiDingZhuangXieKou(HashMap<String, Object> map, JiaoHaoDialog dialog) {
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/ShippingDangerChemical/appointLoadingDock", map, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean data) {
                EToastUtils.show("叫号成功");
                ((HomeFragmentForZhiDingZhuangXieKou) mView).setZhiDingZhuangXieKouSuccess(dialog);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
