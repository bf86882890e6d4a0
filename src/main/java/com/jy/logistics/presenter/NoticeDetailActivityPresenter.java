/*
 * Fetches one notice by id with a GET to ReadInfo and passes the parsed NoticeDetailBean to the
 * view's setDetail.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.NoticeDetailActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.NoticeDetailBean;
import com.jy.logistics.contract.NoticeDetailActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;

public class NoticeDetailActivityPresenter extends BasePresenter<NoticeDetailActivity> implements NoticeDetailActivityContract.Presenter {

    public void getDetail(String id) {
        // The id goes straight into the path, so a null id becomes the literal text null in the
        // URL.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/message/ReadInfo/" + id, new HttpCallBack<NoticeDetailBean>() {
            @Override
            public void onSuccess(NoticeDetailBean data) {
                mView.setDetail(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {

            }
        });
    }
}
