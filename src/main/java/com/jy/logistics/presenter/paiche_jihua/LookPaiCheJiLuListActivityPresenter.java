/*
 * Presenter for the dispatch-record list screen of a large order. It fetches that order's dispatch
 * records filtered by a keyword, loads the order detail, and cancels selected dispatches. Each
 * method builds its request, sends it through the shared RetrofitManager instance, and on success
 * hands the parsed result to the attached view (mView, from BasePresenter). On failure it only
 * shows the server error message. No state is kept between calls, so the methods can run in any
 * order.
 */
package com.jy.logistics.presenter.paiche_jihua;

import com.jy.logistics.activity.paiche_jihua.LookPaiCheJiLuListActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.paiche_jihua.LargeOrderSupplyDispatchVOBean;
import com.jy.logistics.bean.paiche_jihua.LookPaiCheJiLuListBean;
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaYunDanXiangQingBean;
import com.jy.logistics.contract.paiche_jihua.LookPaiCheJiLuListActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.jy.logistics.widget.dialog.SureCancelDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LookPaiCheJiLuListActivityPresenter extends BasePresenter<LookPaiCheJiLuListActivity> implements LookPaiCheJiLuListActivityContract.Presenter {

    /**
     * The order id goes into the URL path and the keyword into the JSON body. The keyword is put
     * even when it is empty or null, unlike the driver and car lookups, which drop an empty
     * keyword.
     */
    public void getLargeOrderDispatchList(String id, String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/LargeOrderSupply/dispatchList/" + id, map, new HttpCallBack<List<LookPaiCheJiLuListBean>>() {
            @Override
            public void onSuccess(List<LookPaiCheJiLuListBean> paiCheJiLuList) {
                mView.setPaiCheJiLuList(paiCheJiLuList);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                // On failure the view gets no callback; only the message is shown.
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Same endpoint and handling as the detail lookup in the add-dispatch and waybill-detail
     * presenters.
     */
    public void getDetail(String id) {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/transport/LargeOrderSupply/" + id, new HttpCallBack<PaiCheJiHuaYunDanXiangQingBean>() {
            @Override
            public void onSuccess(PaiCheJiHuaYunDanXiangQingBean bean) {
                mView.setDetail(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * The dialog is not used here; it is handed back to the view only after the cancel succeeds.
     * lastModifyTime and the dispatch list are sent exactly as the caller supplied them.
     */
    public void cancelLargeOrderDispatch(String id, String baseOrganize, String lastModifyTime, ArrayList<LargeOrderSupplyDispatchVOBean> dispatchList, SureCancelDialog dialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("baseOrganize", baseOrganize);
        map.put("lastModifyTime", lastModifyTime);
        map.put("largeOrderSupplyDispatchVOList", dispatchList);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/LargeOrderSupplyApp/cancelDispatch", map, new HttpCallBack<PaiCheJiHuaYunDanXiangQingBean>() {
            @Override
            public void onSuccess(PaiCheJiHuaYunDanXiangQingBean bean) {
                // The returned bean is ignored; only the fact of success reaches the view.
                mView.setCancelSuccess(dialog);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
