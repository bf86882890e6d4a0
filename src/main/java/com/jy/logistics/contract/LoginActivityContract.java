/*
 * Declares six View callbacks beyond BaseView, covering login, picture-code retrieval and
 * checking, and an app-role list; Model and Presenter are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.GetPicCodeBean;
import com.jy.logistics.bean.LoginBean;
import com.jy.logistics.bean.RelateOrganizeBean;

public interface LoginActivityContract {

    interface Model {

    }

    interface View extends BaseView {
        /**
         * Failure here carries only an int code, unlike IdCardLoginActivityContract.View, which
         * also passes a message.
         */
        void setLoginFailed(int rqCode);

        void setLoginSuccess(LoginBean loginBean);

        void setGetPicCodeSuccess(GetPicCodeBean body);

        void setCheckPicCodeFailed();

        void setCheckPicCodeSuccess();

        void setAppRoleListSuccess(RelateOrganizeBean list);
    }

    interface Presenter {

    }

}
