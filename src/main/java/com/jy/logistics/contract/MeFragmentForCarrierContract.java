/*
 * Declares two parameterless View callbacks, logout and delete, beyond BaseView; Model and
 * Presenter are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;

public interface MeFragmentForCarrierContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setLogoutSucess();
        void setDeleteSucess();
    }

    interface Presenter {

    }

}
