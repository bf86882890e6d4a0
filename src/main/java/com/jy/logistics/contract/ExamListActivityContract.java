/*
 * Pairs Presenter.getList, taking an int page number and a name String, with View.setList
 * receiving ExamBean.RecordsBean entries; Model is empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.ExamBean;

import java.util.List;

public interface ExamListActivityContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setList(List<ExamBean.RecordsBean> list);
    }

    interface Presenter {
        void getList(int pageNumber, String name);

    }

}
