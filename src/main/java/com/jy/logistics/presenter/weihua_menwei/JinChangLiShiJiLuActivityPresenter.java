/*
 * Presenter for the hazardous-chemicals entry history list. It posts a page number, two range
 * lists and a plate number, then passes the returned page bean to the view. Failures only toast,
 * and nothing is kept between calls.
 */
package com.jy.logistics.presenter.weihua_menwei;

import com.jy.logistics.activity.weihua_menwei.JinChangLiShiJiLuListActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.weihua_menwei.WeiHuaMenWeiJinChangLiShiJiLuListBean;
import com.jy.logistics.contract.weihua_menwei.JinChangLiShiJiLuContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;

//危化进场历史记录(门卫管理)
public class JinChangLiShiJiLuActivityPresenter extends BasePresenter<JinChangLiShiJiLuListActivity>
        implements JinChangLiShiJiLuContract.Presenter {

    /**
     * 获取危化车辆进出场历史记录
     * @param currentPage
     * @param shippingDateRange
     * @param lastModifyTimeRange
     * @param licensePlateNo
     */
    @Override
    public void getJinChangLiShiJiLu(int currentPage, List<String> shippingDateRange, List<String> lastModifyTimeRange, String licensePlateNo) {
        HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("currentPage", currentPage);
            // Both range lists are put as they are, null or empty included; nothing here checks
            // their size or the order of their start and end values.
            map.put("shippingDateRange", shippingDateRange);
            map.put("lastModifyTimeRange", lastModifyTimeRange);
            map.put("licensePlateNo", licensePlateNo);

        // The page bean goes whole to setListSuccess, so whether a new page replaces or extends
        // the shown list is decided outside this presenter.
        RetrofitManager.getRetrofitManager().postwithjson(mView, JinChangLiShiJiLuActivityPresenter.this, "api/transport/AccessCheck/queryFactoryEntryHistory", map, new HttpCallBack<WeiHuaMenWeiJinChangLiShiJiLuListBean>() {
            @Override
            public void onSuccess(WeiHuaMenWeiJinChangLiShiJiLuListBean cheesResponse) {
                mView.setListSuccess(cheesResponse);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorStr) {
                EToastUtils.show(errorStr.getMessage());
            }
        });
    }
}
