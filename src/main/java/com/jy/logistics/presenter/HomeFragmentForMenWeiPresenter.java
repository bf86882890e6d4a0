/*
 * Presenter for the gate home screen. Each public method sends one request through
 * RetrofitManager, passing mView and this, and on success hands the parsed bean to a matching
 * callback on HomeFragmentForWeiHuaMenWei. Every failure path in this class shows the server error
 * message as a toast and does not call the view. No state is kept between calls, so the methods
 * can run in any order, and the view pairs each request with its own setter, such as setListByUser
 * for the gate list or setZuZhiListSuccess for the current-user data.
 */
package com.jy.logistics.presenter;

import android.text.TextUtils;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.RelateOrganizeBean;
import com.jy.logistics.bean.SaferBillBean;
import com.jy.logistics.bean.puhuo_menwei.CheLiangLieBiaoMenJinListBean;
import com.jy.logistics.bean.weihua_menwei.ChanPinDaLeiListBean;
import com.jy.logistics.bean.weihua_menwei.CheckDelivbillBean;
import com.jy.logistics.contract.HomeFragmentForMenWeiContract;
import com.jy.logistics.fragment.approle.HomeFragmentForWeiHuaMenWei;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * [门卫人员]
 */
public class HomeFragmentForMenWeiPresenter extends BasePresenter<HomeFragmentForWeiHuaMenWei> implements HomeFragmentForMenWeiContract.Presenter {

    /**
     * Asks the server whether certification must be verified for a vehicle capacity and material
     * code pair. The plate number is not sent to the server; it is held in the closure and put
     * onto the returned bean before the view sees it.
     */
    public void checkNeedCertifyVerify(String archivesCarCapacity,String archivesMaterialCode,String chePaiHao) {
        Map params = new HashMap();
        params.put("archivesCarCapacity", archivesCarCapacity);
        params.put("archivesMaterialCode", archivesMaterialCode);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/AccessCheck/checkNeedCertifyVerify", params, new HttpCallBack<CheckDelivbillBean>() {
            @Override
            public void onSuccess(CheckDelivbillBean checkDelivbillBean) {
                // Done before the callback so checkNeedCertifyVerifySuccess can read the plate
                // from the bean itself; for example, calling with chePaiHao "A123" yields a bean
                // whose ZiYongChePaiHao is "A123", whatever the server returned.
                checkDelivbillBean.setZiYongChePaiHao(chePaiHao);
                mView.checkNeedCertifyVerifySuccess(checkDelivbillBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Looks up a delivery bill by shipping number, plate number or both. Empty or null arguments
     * are left out of the body instead of being sent as blank keys, so calling with ("", "A123")
     * posts only licensePlateNo and version.
     */
    public void checkDelivbill(final String shippingNo,final String licensePlateNo) {
        Map params = new HashMap();
        if (!TextUtils.isEmpty(shippingNo)) {
            params.put("shippingNo", shippingNo);
        }
        if (!TextUtils.isEmpty(licensePlateNo)) {
            params.put("licensePlateNo", licensePlateNo);
        }
        // version is always sent as the string "1", whichever identifiers are present.
        params.put("version", "1");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/AccessCheck/checkDelivbill", params, new HttpCallBack<CheckDelivbillBean>() {
            @Override
            public void onSuccess(CheckDelivbillBean checkDelivbillBean) {
                // Both query arguments are echoed back to the view so it can tell which lookup
                // this result answers.
                mView.checkDelivbillSuccess(checkDelivbillBean,shippingNo,licensePlateNo);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Manual barrier-lift check, posted to the same endpoint and with the same five keys as the
     * safety officer's getOrder. Unlike checkDelivbill, every key is put even when it is null or
     * empty.
     */
    public void getOrder(String shippingNo, int actionType, String licensePlateNo, String accessId, String baseOrganize) {
        Map params = new HashMap();
        params.put("accessId", accessId);
        params.put("shippingNo", shippingNo);
        params.put("licensePlateNo", licensePlateNo);
        // actionType is sent as text, so 2 becomes "2".
        params.put("actionType", actionType+"");
        params.put("baseOrganize", baseOrganize);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/AccessControl/artificialLiftingRodCheck", params, new HttpCallBack<SaferBillBean>() {
            @Override
            public void onSuccess(SaferBillBean saferBill) {
                mView.setDetail(saferBill);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void getListByUser() {
        Map params = new HashMap();
        // Posts an empty JSON object, and nothing identifying the user is added here.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/Railing/listByUser", params, new HttpCallBack<List<CheLiangLieBiaoMenJinListBean>>() {
            @Override
            public void onSuccess(List<CheLiangLieBiaoMenJinListBean> weiHuaMenJinListBeanList) {
                mView.setListByUser(weiHuaMenJinListBeanList);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void getChanPinDaLeiList() {
        // Plain GET with no parameters; the category list is passed to the view unchanged.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/MaterialClassification/queryChemicalProductCategory", new HttpCallBack<List<ChanPinDaLeiListBean>>() {
            @Override
            public void onSuccess(List<ChanPinDaLeiListBean> list) {
                mView.setChanPinDaLeiList(list);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void getZuZhiList() {
        // Reads the current-user record and gives the whole RelateOrganizeBean to
        // setZuZhiListSuccess.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/oauth/CurrentUser", new HttpCallBack<RelateOrganizeBean>() {
            @Override
            public void onSuccess(RelateOrganizeBean relateOrganizeBean) {
                mView.setZuZhiListSuccess(relateOrganizeBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
