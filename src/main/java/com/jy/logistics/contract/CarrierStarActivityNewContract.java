/*
 * Pairs a Presenter request keyed by a String id with a View callback that receives a list of
 * CarrierStarBean.CarrierOrganizeEntitiesBean; Model stays empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CarrierStarBean;

import java.util.List;

public interface CarrierStarActivityNewContract {

    interface Model {

    }

    interface View  extends BaseView {

        void setStar(List<CarrierStarBean.CarrierOrganizeEntitiesBean> carrierOrganizeEntities);
    }

    interface Presenter {
        /**
         * Returns void, so nothing is handed back to the caller of this method.
         */
        void getStar(String id);

    }

}
