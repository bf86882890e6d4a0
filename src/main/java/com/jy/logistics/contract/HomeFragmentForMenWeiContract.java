/*
 * Declares only View callbacks on top of BaseView, six in all, with Model and Presenter empty. The
 * callbacks take beans from several packages, and two of them take a CheckDelivbillBean.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.RelateOrganizeBean;
import com.jy.logistics.bean.SaferBillBean;
import com.jy.logistics.bean.puhuo_menwei.CheLiangLieBiaoMenJinListBean;
import com.jy.logistics.bean.weihua_menwei.ChanPinDaLeiListBean;
import com.jy.logistics.bean.weihua_menwei.CheckDelivbillBean;

import java.util.List;

public interface HomeFragmentForMenWeiContract {

    interface Model {

    }

    interface View  extends BaseView {
        /**
         * Takes the same CheckDelivbillBean type as checkDelivbillSuccess, but without the weight
         * and ids Strings.
         */
        void checkNeedCertifyVerifySuccess(CheckDelivbillBean list);
        void setChanPinDaLeiList(List<ChanPinDaLeiListBean> list);
        /**
         * weight and ids arrive as plain Strings alongside the bean, so no numeric or list type is
         * enforced here.
         */
        void checkDelivbillSuccess(CheckDelivbillBean list, String weight, String ids);
        void setDetail(SaferBillBean list);
        void setZuZhiListSuccess(RelateOrganizeBean list);
        /**
         * Same signature as setListByUser in HomeFragmentForSaferNewContract.View.
         */
        void setListByUser(List<CheLiangLieBiaoMenJinListBean> list);
    }

    interface Presenter {

    }

}
