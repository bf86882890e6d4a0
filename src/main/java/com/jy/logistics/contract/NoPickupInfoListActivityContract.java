/*
 * Declares two View callbacks taking a NoPickupInfoListBean and a SureCancelDialog. View does not
 * extend BaseView, and Model and Presenter are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.bean.NoPickupInfoListBean;
import com.jy.logistics.widget.dialog.SureCancelDialog;

public interface NoPickupInfoListActivityContract {

    interface Model {

    }

    interface View  {
        void setList(NoPickupInfoListBean list);
        void setDelete(SureCancelDialog dialog);
    }

    interface Presenter {

    }

}
