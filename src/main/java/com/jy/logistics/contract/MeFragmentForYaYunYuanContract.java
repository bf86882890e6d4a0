/*
 * Declares five View callbacks beyond BaseView, with Model and Presenter empty. Several repeat
 * members of MeFragmentForDriverContract.View, though the two interfaces are unrelated types.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CheckSuperCarGoBean;
import com.jy.logistics.bean.SafeExamOrganizeBean;
import com.jy.logistics.bean.UpdateBean;

import java.util.List;

public interface MeFragmentForYaYunYuanContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setUpdate(UpdateBean driverInfoBean);
        /**
         * Unlike the version in MeFragmentForDriverContract.View, this one also takes a String
         * type.
         */
        void getHaveSubmitYaYunYuan(CheckSuperCarGoBean item, String type);
        void setLogoutSucess();
        void setDeleteSucess();
        void getExamOrganizeSuccess(List<SafeExamOrganizeBean> list);
    }

    interface Presenter {

    }

}
