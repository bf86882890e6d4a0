/*
 * Declares ten View callbacks beyond BaseView, with Model and Presenter empty. Four callbacks take
 * a CheckDriverBean under different names, and two have YaYunYuan in their names.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CheckDriverBean;
import com.jy.logistics.bean.CheckSuperCarGoBean;
import com.jy.logistics.bean.SafeExamOrganizeBean;
import com.jy.logistics.bean.UpdateBean;
import com.jy.logistics.bean.YaYunYuanDetailModel;

import java.util.List;

public interface MeFragmentForDriverContract {

    interface Model {

    }

    interface View  extends BaseView {
        /**
         * The parameter is an UpdateBean despite its name driverInfoBean.
         */
        void setUpdate(UpdateBean driverInfoBean);
        void getHaveSubmitYaYunYuan(CheckSuperCarGoBean item);
        void getYaYunYuanDetailSuccess(YaYunYuanDetailModel item);
        void setLogoutSucess();
        void setDeleteSucess();
        /**
         * setCheckDriver, setCheckDriverForDriver, setCheckDriverForCar and setCheckDriverForExam
         * share one parameter type, so an implementation tells the cases apart only by which
         * method is called.
         */
        void setCheckDriver(CheckDriverBean item);
        void setCheckDriverForDriver(CheckDriverBean item);
        void setCheckDriverForCar(CheckDriverBean item);
        void setCheckDriverForExam(CheckDriverBean item);
        void getExamOrganizeSuccess(List<SafeExamOrganizeBean> list);
    }

    interface Presenter {

    }

}
