/*
 * Declares four View callbacks beyond BaseView, with Model and Presenter empty. setDetail and
 * setListByUser share their parameter types with HomeFragmentForMenWeiContract.View.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.RelateOrganizeBean;
import com.jy.logistics.bean.SaferBillBean;
import com.jy.logistics.bean.puhuo_menwei.CheLiangLieBiaoMenJinListBean;

import java.util.List;

public interface HomeFragmentForSaferNewContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setDetail(SaferBillBean list);
        /**
         * Despite the success name, takes a String named error together with alct_account.
         */
        void addDefaultMenJinSuccess(String error, String alct_account);
        void getDefaultMenJinSuccess(RelateOrganizeBean body);
        void setListByUser(List<CheLiangLieBiaoMenJinListBean> list);
    }

    interface Presenter {

    }

}
