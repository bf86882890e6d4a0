/*
 * View exposes one callback with no arguments that signals success; Model and Presenter are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;

public interface LoginTestActivityContract {
    interface View extends BaseView {
        void setLoginSuccess();
    }

    interface Model {}

    interface Presenter {}
}
