/*
 * Presenter loads info by id, deletes or resubmits an organization with a status, and checks for
 * updates. View receives the ListBean rows and the outcome signals.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.ListBean;
import com.jy.logistics.widget.dialog.SureCancelDialog;

import java.util.List;

public interface CarrierInfoActivityContract {
    interface View extends BaseView {
        void setInfo(List<ListBean> listBeans);

        void setAddSuccess(SureCancelDialog dialog);

        void setCheckSuccess();

        void setCheckFail();

        void setDelete(SureCancelDialog dialog);
    }

    interface Presenter {
        void getInfo(String id);

        /**
         * delete and resubmit take the same arguments: an organization id, an int status and a
         * SureCancelDialog.
         */
        void delete(String organizeId, int status, SureCancelDialog dialog);

        void getOrganize();

        void resubmit(String organizeId, int status, SureCancelDialog dialog);

        void checkUpdate(String carrierId);

    }

    interface Model {

    }
}
