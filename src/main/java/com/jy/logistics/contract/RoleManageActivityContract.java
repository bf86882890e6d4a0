/*
 * Groups the Model, View and Presenter interfaces; only View declares methods, one taking a
 * PowerManageRoleBean and one, setDelete, taking a SureCancelDialog.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.PowerManageRoleBean;
import com.jy.logistics.widget.dialog.SureCancelDialog;

public interface RoleManageActivityContract {
    interface Model {

    }

    interface View extends BaseView {
        void setRoles(PowerManageRoleBean bean);

        void setDelete(SureCancelDialog dialog);
    }

    interface Presenter {

    }
}
