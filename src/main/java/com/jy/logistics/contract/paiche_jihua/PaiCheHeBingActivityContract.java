/*
 * Defines view callbacks for PaiCheHeBing: a copy-or-save type string plus car and driver picks;
 * Model and Presenter are empty.
 */
package com.jy.logistics.contract.paiche_jihua;

import com.jy.logistics.bean.CarrierCarInfoBean;
import com.jy.logistics.bean.CarrierDriverInfoBean;

public interface PaiCheHeBingActivityContract {
    interface View {
        /**
         * Receives only a type string, no bean.
         */
        void setCopyOrSave(String type);

        void setCar(CarrierCarInfoBean bean, String type, boolean b);

        void setDriver(CarrierDriverInfoBean bean, String type, boolean b);
    }

    interface Model {
    }

    interface Presenter {
    }
}
