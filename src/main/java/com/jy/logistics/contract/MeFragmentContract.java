/*
 * Declares view callbacks for logout and deletion success, and two that each receive a
 * CheckDriverBean; Model and Presenter are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CheckDriverBean;

public interface MeFragmentContract {
    interface View extends BaseView {
        void setLogoutSucess();

        void setDeleteSucess();
        void setCheckDriver(CheckDriverBean checkDriverBean);

        void setCheckDriverForCar(CheckDriverBean checkDriverBean);
    }

    interface Model {}

    interface Presenter {}
}
