/*
 * Only View declares a method, which hands it one NoticeBean; Model and Presenter stay empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.NoticeBean;

public interface AnnouncementListActivityContract {


    interface View extends BaseView {


        void setNoticeData(NoticeBean data);

    }

    interface Model {


    }


    interface Presenter {


    }

}
