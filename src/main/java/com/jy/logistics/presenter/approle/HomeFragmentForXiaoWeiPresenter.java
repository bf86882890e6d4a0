/*
 * Builds a JSON request for a queue count tied to one licence plate and the organisation stored in
 * shared preferences, then hands the decoded XiaoWeiRedPointBean to the fragment's
 * setRedPointSuccess. On failure only a toast with the error message is shown, and the fragment's
 * setter is not called.
 */
package com.jy.logistics.presenter.approle;

import android.content.Context;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.XiaoWeiRedPointBean;
import com.jy.logistics.contract.approle.HomeFragmentForXiaoWeiContract;
import com.jy.logistics.fragment.approle.HomeFragmentForXiaoWei;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.Map;

public class HomeFragmentForXiaoWeiPresenter extends BasePresenter<HomeFragmentForXiaoWei> implements HomeFragmentForXiaoWeiContract.Presenter{

    /**
     * 获取排队红点数量
     * @param context
     * @param licensePlateNo
     */
    @Override
    public void getRedPoint(Context context, String licensePlateNo) {
        // The body carries exactly two keys: the caller's licensePlateNo, and baseOrganize, which
        // is read from shared preferences under organizeId each time the method runs rather than
        // being passed in.
        Map<String, Object> params = new HashMap<>();
        params.put("baseOrganize", RxSPTool.getString(context, "organizeId"));
        params.put("licensePlateNo", licensePlateNo);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineupApp/lineUpCount/5,6,7", params, new HttpCallBack<XiaoWeiRedPointBean>() {
            @Override
            public void onSuccess(XiaoWeiRedPointBean data) {
                ((HomeFragmentForXiaoWei)mView).setRedPointSuccess(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
