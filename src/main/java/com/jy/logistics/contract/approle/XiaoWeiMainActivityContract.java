/*
 * Model, View and Presenter declare no methods; View does not extend BaseView.
 */
package com.jy.logistics.contract.approle;

public interface XiaoWeiMainActivityContract {
    interface Model {

    }

    interface View {
    }

    interface Presenter {

    }
}
