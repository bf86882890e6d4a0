/*
 * Declares one parameterless View callback; View does not extend BaseView.
 */
package com.jy.logistics.contract;

public interface NoPickupInfoSubmitFragmentContract {

    interface Model {

    }

    interface View  {
        void addSuccess();
    }

    interface Presenter {

    }

}
