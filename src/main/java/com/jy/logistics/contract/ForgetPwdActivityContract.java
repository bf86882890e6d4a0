/*
 * View, Model and Presenter declare nothing; View merely extends BaseView here.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;

public interface ForgetPwdActivityContract {
    interface View extends BaseView {}

    interface Model {}

    interface Presenter {}
}
