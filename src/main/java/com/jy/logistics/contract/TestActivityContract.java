/*
 * A contract of three interfaces, none of which declares a method.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;

public interface TestActivityContract {
    interface View extends BaseView {}

    interface Model {}

    interface Presenter {}
}
