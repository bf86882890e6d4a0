/*
 * Declares one View callback taking a NoticeDetailBean; View does not extend BaseView.
 */
package com.jy.logistics.contract;

import com.jy.logistics.bean.NoticeDetailBean;

public interface NoticeDetailActivityContract {

    interface Model {

    }

    interface View  {
        void setDetail(NoticeDetailBean response);
    }

    interface Presenter {

    }

}
