/*
 * Declares one View callback beyond BaseView taking an OversideLoadRecordBean; Model and Presenter
 * are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.OversideLoadRecordBean;

public interface OversideLoadRecordActivityContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setRecord(OversideLoadRecordBean bean);
    }

    interface Presenter {

    }

}
