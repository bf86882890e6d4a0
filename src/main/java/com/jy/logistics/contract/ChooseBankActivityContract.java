/*
 * Declares a paged bank lookup. Presenter.getBankList takes an int page and a name String,
 * View.setBank receives ChooseBankBean.ListBean entries, and Model is empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.ChooseBankBean;

import java.util.List;

public interface ChooseBankActivityContract {

    interface Model {

    }

    interface View  extends BaseView {
        void setBank(List<ChooseBankBean.ListBean> list);
    }

    interface Presenter {
        /**
         * The contract sets no range for currentPage and no format for bankName.
         */
        void getBankList(int currentPage, String bankName);

    }

}
