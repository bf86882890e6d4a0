/*
 * Loads notices for the carrier office screen with a single GET whose filters are fixed in the
 * query string. The result goes to setLunBoTuData, and errors are toasted.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.NoticeBean;
import com.jy.logistics.contract.OfficeFragmentForCarrierContract;
import com.jy.logistics.fragment.OfficeFragmentForCarrier;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

public class OfficeFragmentForCarrierPresenter extends BasePresenter<OfficeFragmentForCarrier> implements OfficeFragmentForCarrierContract.Presenter {
    public void getLunBoTu() {
        // The query values are hard-coded as enabledMark=1, type=1, pageSize=2000 and
        // currentPage=1, so one request returns at most 2000 entries and there is no paging.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/message/Notice?enabledMark=1&type=1&pageSize=2000&currentPage=1", new HttpCallBack<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean data) {
                mView.setLunBoTuData(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
