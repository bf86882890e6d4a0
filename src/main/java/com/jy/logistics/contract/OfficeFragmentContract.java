/*
 * Declares view callbacks that receive a message bean and a permission bean, and a CheckDriverBean
 * through two separate methods. Model and Presenter declare nothing.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CheckDriverBean;
import com.jy.logistics.bean.MessageBean;
import com.jy.logistics.bean.PermissionBean;

public interface OfficeFragmentContract {
    interface View extends BaseView {

        void setMessage(MessageBean messageBean);

        void setCheckDriver(CheckDriverBean checkDriverBean);

        /**
         * Takes the same parameter type as setCheckDriver but is a distinct entry point.
         */
        void setCheckDriverForCar(CheckDriverBean checkDriverBean);
        void setPermission(PermissionBean permissionBean);
    }

    interface Model {}

    interface Presenter {}
}
