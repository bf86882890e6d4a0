package com.jy.logistics.contract.weihua_menwei;

import com.jy.logistics.bean.weihua_menwei.ChanPinDaLeiListBean;
import com.jy.logistics.bean.weihua_menwei.CheckDelivbillBean;

import java.util.List;

/**
 * Model is empty; Presenter declares the save and the category list request.
 */
public interface DengJiContract {

    interface Model {

    }

    interface View {
        void setChanPinDaLeiList(List<ChanPinDaLeiListBean> list);

        /**
         * Takes no argument, so nothing from the save reaches the view.
         */
        void saveSuccess();
    }

    interface Presenter {
        void save(CheckDelivbillBean checkDelivbillBean);

        void getChanPinDaLeiList();

    }

}
