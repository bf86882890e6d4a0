/*
 * Feeds the driver's message tab. getNoticeList posts a page request to the message list path and
 * passes the NoticeBean to setNoticeData. getSiJiLunBo fetches a notice list with fixed query
 * values and passes it to setLunBoTuData. Both parse into NoticeBean and show a toast with the
 * error message on failure.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.NoticeBean;
import com.jy.logistics.contract.MessageFragmentForDriverContract;
import com.jy.logistics.fragment.MessageFragmentForDriver;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 司机页面中的消息
 * Presenter
 */
public class MessageFragmentForDriverPresenter extends BasePresenter<MessageFragmentForDriver> implements MessageFragmentForDriverContract.Presenter{



    public void getNoticeList(int  currentPage) {
        Map<String, Object> map = new HashMap<>();
        // The page number comes from the caller, unlike the fixed page 1 in MainActivityPresenter,
        // while isContainNotice stays 1 for every page.
        map.put("currentPage",currentPage);
        map.put("isContainNotice",1);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/message/ExpireMessageList", map, new HttpCallBack<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean bean) {
                mView.setNoticeData(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {

                EToastUtils.show(error.getMessage());
            }
        });


    }

    /**
     * 获取司机轮播图
     * */
    public void getSiJiLunBo() {
        // Every filter is fixed in the URL, including pageSize=2000 and currentPage=1. A single
        // request therefore fetches up to 2000 entries, and no later page is ever requested.
        RetrofitManager.getRetrofitManager().get(mView, this,
                "api/message/Notice?enabledMark=1&type=1&pageSize=2000&currentPage=1",new HttpCallBack<NoticeBean>() {
                    @Override
                    public void onSuccess(NoticeBean bean) {

                        mView.setLunBoTuData(bean);

                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {

                        EToastUtils.show(error.getMessage());


                    }
                });

    }

}
