/*
 * Same shape as ChooseBankActivityContract, but getBankList also takes a bankClassificationId
 * String, while setBank keeps the same element type.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.ChooseBankBean;

import java.util.List;

public interface ChooseBankSecondActivityContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setBank(List<ChooseBankBean.ListBean> list);
    }

    interface Presenter {
        /**
         * bankClassificationId is a third argument beyond the page number and name used by
         * ChooseBankActivityContract.
         */
        void getBankList(int currentPage, String bankName, String bankClassificationId);

    }

}
