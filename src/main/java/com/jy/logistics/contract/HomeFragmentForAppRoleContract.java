/*
 * Pairs a parameterless Presenter.getAppRole with View.setAppRoleListSuccess, which receives one
 * RelateOrganizeBean; Model declares nothing.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.RelateOrganizeBean;

public interface HomeFragmentForAppRoleContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setAppRoleListSuccess(RelateOrganizeBean list);
    }

    interface Presenter {
        void getAppRole();

    }

}
