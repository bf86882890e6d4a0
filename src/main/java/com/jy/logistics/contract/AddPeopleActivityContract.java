/*
 * View receives a list of Children2 entries and a parameterless add signal; Presenter and Model
 * declare nothing.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.Children2;

import java.util.List;

public interface AddPeopleActivityContract {
    interface View extends BaseView {

        void setData(List<Children2> list);

        void addSuccess();
    }

    interface Presenter {

    }

    interface Model {

    }
}
