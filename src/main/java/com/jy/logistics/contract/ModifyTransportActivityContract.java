/*
 * Declares two View callbacks beyond BaseView, one taking a String fileUrl and one without
 * arguments.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;

public interface ModifyTransportActivityContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setModifyUploadSuccess(String fileUrl);
        void setSubmitSuccess();
    }

    interface Presenter {

    }

}
