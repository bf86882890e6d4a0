/*
 * Declares four View callbacks beyond BaseView; Model and Presenter are empty. Three share names
 * with ModifyMobileActivityContract.View but take no message String.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.GetPicCodeBean;

public interface ModifyMobileSecondActivityContract {

    interface Model {

    }

    interface View  extends BaseView {
        void modifySuccess();
        void setGetPicCodeSuccess(GetPicCodeBean item);
        void setCheckPicCodeSuccess();
        void setCheckPicCodeFailed();
    }

    interface Presenter {

    }

}
