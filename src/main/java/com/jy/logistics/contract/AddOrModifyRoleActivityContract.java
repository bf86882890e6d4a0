/*
 * Declares View callbacks that receive a permission list, the permissions of one role, and a
 * create signal; Presenter and Model are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.PowerPermissionListBean;
import com.jy.logistics.bean.RolePermissionBean;

import java.util.List;

public interface AddOrModifyRoleActivityContract {
    interface View extends BaseView {

        void setData(List<PowerPermissionListBean> list);

        void setPowerById(RolePermissionBean bean);

        void setCreateSuccess();
    }

    interface Presenter {

    }

    interface Model {

    }
}
