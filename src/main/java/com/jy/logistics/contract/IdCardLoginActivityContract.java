/*
 * Declares a View, not extending BaseView, with login success and failure callbacks; Model and
 * Presenter are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.bean.LoginBean;

public interface IdCardLoginActivityContract {

    interface Model {

    }

    interface View  {
        void setLoginSuccess(LoginBean loginBean);

        /**
         * Failure carries both an int code and a message String.
         */
        void setLoginFailed(int rqCode, String rsMsg);
    }

    interface Presenter {

    }

}
