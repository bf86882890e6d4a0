/*
 * Groups empty Model, View and Presenter interfaces; View does not extend BaseView.
 */
package com.jy.logistics.contract;

public interface NoPickupInfoSubmitActivityContract {

    interface Model {

    }

    interface View  {

    }

    interface Presenter {

    }

}
