/*
 * Declares two View callbacks beyond BaseView, setNoticeData and setLunBoTuData, both taking a
 * NoticeBean; Model and Presenter are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.NoticeBean;

public interface MessageFragmentForDriverContract {

    interface Model {

    }

    interface View extends BaseView {
        void setNoticeData(NoticeBean noticeBean);
        void setLunBoTuData(NoticeBean noticeBean);
    }

    interface Presenter {

    }

}
