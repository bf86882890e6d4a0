/*
 * Only Presenter declares a method, the no-argument getUpdate; View does not extend BaseView.
 */
package com.jy.logistics.contract.approle;

public interface PuHuoMenWeiActivityContract {
    interface Model {

    }

    interface View {
    }

    interface Presenter {
        void getUpdate();

    }
}
