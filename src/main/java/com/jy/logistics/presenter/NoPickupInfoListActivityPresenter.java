/*
 * Loads pages of no-pickup records and deletes single records by id. getList posts a filter of
 * page number, licence plate and registration date range as JSON and hands the parsed page to
 * setList. delete issues an HTTP DELETE and, on success, returns the caller's dialog unchanged to
 * setDelete. Errors from either call are shown as toasts.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.NoPickupInfoListActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.NoPickupInfoListBean;
import com.jy.logistics.bean.PowerManageRoleBean;
import com.jy.logistics.contract.NoPickupInfoListActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.jy.logistics.widget.dialog.SureCancelDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoPickupInfoListActivityPresenter extends BasePresenter<NoPickupInfoListActivity> implements NoPickupInfoListActivityContract.Presenter {
    public void getList(int pageNo, String checkNumber, List<String> time) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", pageNo);
        map.put("licensePlateNo", checkNumber);
        // The list goes into the map as is, so its elements become the range values; a null list
        // or a null plate is still put under its key, since HashMap accepts null values.
        map.put("registDateRange", time);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/LogisticsNoPickupInformation/list", map, new HttpCallBack<NoPickupInfoListBean>() {
            @Override
            public void onSuccess(NoPickupInfoListBean data) {
                mView.setList(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void delete(String id, SureCancelDialog dialog) {
        // The id is concatenated into the path, so a null id becomes the literal text null in the
        // URL.
        RetrofitManager.getRetrofitManager().delete(mView, this, "api/transport/LogisticsNoPickupInformation/" + id, new HttpCallBack<PowerManageRoleBean>() {
            @Override
            public void onSuccess(PowerManageRoleBean data) {
                mView.setDelete(dialog);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
