/*
 * Only View declares methods here: one takes a list of Children2, and one reports a successful
 * update.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.Children2;

import java.util.List;

public interface RoleSettingActivityContract {
    interface Model {

    }

    interface View extends BaseView {

        void setData(List<Children2> newList);


        void updateSuccess();
    }

    interface Presenter {

    }
}
