/*
 * A contract whose View, Model and Presenter interfaces add no methods at all.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;

public interface RegistActivityContract {
    interface View extends BaseView {}

    interface Model {}

    interface Presenter {}
}
