/*
 * Loads one page of announcements and passes the whole reply to the list screen, showing a toast
 * on failure.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.AnnouncementListActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.NoticeBean;
import com.jy.logistics.contract.AnnouncementListActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AnnouncementListActivityPresenter   extends BasePresenter<AnnouncementListActivity> implements AnnouncementListActivityContract.Presenter {

    public void getNoticeList(int currentPage) {

        // The page number comes from the caller, so the view controls paging, while
        // isContainNotice is fixed at 1 for every request.
        Map<String, Object> map=new HashMap<>();
        map.put("currentPage",currentPage);
        map.put("isContainNotice",1);
        // The NoticeBean reply is handed to setNoticeData as is, leaving any merging of pages to
        // the view.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/message/ExpireMessageList",map,new HttpCallBack<NoticeBean>(){

            @Override
            public void onSuccess(NoticeBean model) {
                mView.setNoticeData(model);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });

    }
}
