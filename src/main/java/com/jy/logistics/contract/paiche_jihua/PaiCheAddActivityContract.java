/*
 * Gives a PaiCheAdd screen the detail bean, the car and driver picks and a save callback; Model
 * and Presenter are empty.
 */
package com.jy.logistics.contract.paiche_jihua;

import com.jy.logistics.bean.CarrierCarInfoBean;
import com.jy.logistics.bean.CarrierDriverInfoBean;
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaYunDanXiangQingBean;

public interface PaiCheAddActivityContract {
    interface View {
        void setDetail(PaiCheJiHuaYunDanXiangQingBean bean);

        void saveLargeOrderDispatch();

        /**
         * The type string and boolean travel with the bean, so one callback serves several pick
         * cases chosen by the caller.
         */
        void setCar(CarrierCarInfoBean bean, String type, boolean b);

        void setDriver(CarrierDriverInfoBean bean, String type, boolean b);
    }

    interface Model {
    }

    interface Presenter {
    }
}
