/*
 * Declares one View callback taking a String; View does not extend BaseView.
 */
package com.jy.logistics.contract;

public interface LoginGetAccountActivityContract {

    interface Model {

    }

    interface View  {
        void setGetAccountSuccess(String list);
    }

    interface Presenter {

    }

}
