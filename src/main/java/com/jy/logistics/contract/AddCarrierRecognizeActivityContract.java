/*
 * View declares three callbacks: rows of ListBean, a CarrierOrganizationBean, and an add signal.
 * Presenter and Model declare nothing.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CarrierOrganizationBean;
import com.jy.logistics.bean.ListBean;

import java.util.List;

public interface AddCarrierRecognizeActivityContract {
    interface View extends BaseView {
        void setInfo(List<ListBean> list);

        void setOrg(CarrierOrganizationBean bean);

        /**
         * Takes no argument, so the View learns only that the add has finished.
         */
        void setAddSuccess();
    }

    interface Presenter {

    }

    interface Model {

    }
}
