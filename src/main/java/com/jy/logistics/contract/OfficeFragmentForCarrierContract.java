/*
 * Declares one View callback beyond BaseView, setLunBoTuData taking a NoticeBean; Model and
 * Presenter are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.NoticeBean;

public interface OfficeFragmentForCarrierContract {

    interface Model {

    }

    interface View  extends BaseView {

        void setLunBoTuData(NoticeBean noticeBean);
    }

    interface Presenter {

    }

}
