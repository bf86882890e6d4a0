/*
 * Only View declares anything here: setUpdate, which receives an UpdateBean.
 */
package com.jy.logistics.contract;

import com.jy.logistics.bean.UpdateBean;

public interface AboutActivityContract {
    interface View {
        void setUpdate(UpdateBean bean);
    }

    interface Presenter {

    }

    interface Model {

    }
}
