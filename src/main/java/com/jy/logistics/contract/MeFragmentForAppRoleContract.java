/*
 * Declares a parameterless logout callback and an app-role list callback taking
 * RelateOrganizeBean; Model and Presenter are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.RelateOrganizeBean;

public interface MeFragmentForAppRoleContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setLogoutSuccess();
        void setAppRoleListSuccess(RelateOrganizeBean list);
    }

    interface Presenter {

    }

}
