/*
 * Groups the Model, View and Presenter interfaces for one screen; only View declares methods,
 * callbacks that hand role, people and result data to the implementing view.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.PowerManagePeopleBean;
import com.jy.logistics.bean.PowerManageRoleBean;
import com.jy.logistics.widget.dialog.SureCancelDialog;

import java.util.List;

public interface PowerManageActivityContract {
    interface Model {

    }

    interface View extends BaseView {
        void setRoles(PowerManageRoleBean bean,String text);

        void setPeople(List<PowerManagePeopleBean> data);

        void updateSuccess();

        void deleteSuccess(SureCancelDialog dialog);
    }

    interface Presenter {

    }
}
