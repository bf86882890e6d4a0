package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.ListBean;
import com.jy.logistics.widget.dialog.SureCancelDialog;

import java.util.List;

public interface CarrierInfoActivityContract {
    interface View extends BaseView {
        /**
         * This ListBean is com.jy.logistics.bean.ListBean. The add and delete callbacks return the
         * SureCancelDialog.
         */
        void setInfo(List<ListBean> listBeans);

        void setAddSuccess(SureCancelDialog dialog);

        void setCheckSuccess();

        void setCheckFail();

        void setDelete(SureCancelDialog dialog);
    }

    interface Presenter {

    }

    interface Model {

    }
}
