/*
 * Presenter for the add-dispatch screen. It loads the order detail, searches the drivers and cars
 * of a carrier organization, and saves a new dispatch. getDriver and getCar send the same paged
 * query to different endpoints, and each passes baseOrganize and isSearch back to the view with
 * the result. saveLargeOrderDispatch posts a map built by the caller. On success it shows a fixed
 * message and then notifies the view. Every failure path only shows the error message.
 */
package com.jy.logistics.presenter.paiche_jihua;

import com.jy.logistics.activity.paiche_jihua.PaiCheAddActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarrierCarInfoBean;
import com.jy.logistics.bean.CarrierDriverInfoBean;
import com.jy.logistics.bean.OversidePortBean;
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaYunDanXiangQingBean;
import com.jy.logistics.contract.paiche_jihua.PaiCheAddActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PaiCheAddActivityPresenter extends BasePresenter<PaiCheAddActivity> implements PaiCheAddActivityContract.Presenter {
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
     * Only the first page is requested. currentPage is sent as the integer 1, while pageSize and
     * onWayMark are sent as the strings "20" and "0".
     */
    public void getDriver(String baseOrganize, String keyword, boolean isSearch) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", "20");
        map.put("onWayMark", "0");
        map.put("baseOrganize", baseOrganize);
        // The key is omitted only for the empty string; "".equals(null) is false, so a null
        // keyword is put as a null value. For example, "" gives a four-key body and "AB" a
        // five-key body.
        if (!"".equals(keyword)) {
            map.put("keyword", keyword);
        }
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/appDriver/listByCarrierId", map, new HttpCallBack<CarrierDriverInfoBean>() {
            @Override
            public void onSuccess(CarrierDriverInfoBean bean) {
                // baseOrganize and isSearch are the call's own arguments, captured by the
                // callback. The view receives the query context along with the result.
                mView.setDriver(bean, baseOrganize, isSearch);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void getCar(String baseOrganize, String keyword, boolean isSearch) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", "20");
        map.put("onWayMark", "0");
        map.put("baseOrganize", baseOrganize);
        if (!"".equals(keyword)) {
            map.put("keyword", keyword);
        }
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarApp/listByCarrierId", map, new HttpCallBack<CarrierCarInfoBean>() {
            @Override
            public void onSuccess(CarrierCarInfoBean bean) {
                mView.setCar(bean, baseOrganize, isSearch);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * The map is forwarded untouched, so the caller must fill in every field the dispatch endpoint
     * expects.
     */
    public void saveLargeOrderDispatch(HashMap<String, Object> map) {
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/LargeOrderSupplyApp/dispatch", map, new HttpCallBack<OversidePortBean>() {
            @Override
            public void onSuccess(OversidePortBean bean) {
                // The OversidePortBean response is not read. The toast is shown before the view is
                // told that the save finished.
                EToastUtils.show("新增派车保存成功");
                mView.saveLargeOrderDispatch();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

}
