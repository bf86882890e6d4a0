/*
 * Presenter for the hazardous-chemicals ID-card change screen. getOrderDetail fetches an accepted
 * order by id with a GET query, and updateIdCard posts the new card number for that record. The
 * detail goes to the view unchanged. The update shows a fixed success toast and notifies the view
 * without reading the response body, and failures in both methods only toast.
 */
package com.jy.logistics.presenter.weihua_menwei;

import com.jy.logistics.activity.weihua_menwei.ChangeIdCardActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.weihua_menwei.ChangeIdCardOrderDetailBean;
import com.jy.logistics.contract.weihua_menwei.ChangeIdCardActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 危化-更换身份证页面(门卫管理)
 */
public class ChangeIdCardActivityPresenter extends BasePresenter<ChangeIdCardActivity>
        implements ChangeIdCardActivityContract.Presenter {

    /**
     * 根据id查询接单信息
     * @param id
     */
    @Override
    public void getOrderDetail(String id) {
        // This query map holds String values only, unlike the Object-valued maps passed to
        // postwithjson, and a null id is put as is.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RetrofitManager.getRetrofitManager().get(mView, ChangeIdCardActivityPresenter.this, "api/transport/ShippingApp/receiveOrderDetail", map, new HttpCallBack<ChangeIdCardOrderDetailBean>() {
            @Override
            public void onSuccess(ChangeIdCardOrderDetailBean cheesResponse) {
                mView.getOrderDetailSuccess(cheesResponse);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorStr) {
                EToastUtils.show(errorStr.getMessage());
            }
        });
    }

    /**
     * 修改身份证
     * @param id
     * @param takeCardIdentityNo
     * @param lastModifyTime
     */
    @Override
    public void updateIdCard(String id, String takeCardIdentityNo, String lastModifyTime) {
        HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", id);
            map.put("takeCardIdentityNo", takeCardIdentityNo);
            map.put("lastModifyTime", lastModifyTime);

        // The response is typed as the detail bean, but its content is never read; the toast and
        // setChangeSuccess run on every success callback.
        RetrofitManager.getRetrofitManager().postwithjson(mView, ChangeIdCardActivityPresenter.this, "api/transport/ShippingApp/UpdateTakeCardIdentityNo", map, new HttpCallBack<ChangeIdCardOrderDetailBean>() {
            @Override
            public void onSuccess(ChangeIdCardOrderDetailBean cheesResponse) {
                EToastUtils.show("更换成功");
                mView.setChangeSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorStr) {
                // Failure only toasts, so setChangeSuccess is not called and the view gets no
                // signal from here.
                EToastUtils.show(errorStr.getMessage());
            }
        });
    }
}
