/*
 * Presenter declares getDetail, keyed by paperId, and submit, which takes a long examTime, the
 * same paperId and a Record list. View has callbacks taking a Record list and a String; Model is
 * empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.ExamDetailBean;

import java.util.List;

public interface ExamActivityContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setDetail(List<ExamDetailBean.Record> list);

        /**
         * The parameter is a plain String even though it is named baseRqBodyBean.
         */
        void setSuccess(String baseRqBodyBean);
    }

    interface Presenter {
        void getDetail(String paperId);

        /**
         * Takes the same ExamDetailBean.Record element type that setDetail delivers to the View.
         */
        void submit(long examTime, String paperId, List<ExamDetailBean.Record> records);

    }

}
