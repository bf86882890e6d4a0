/*
 * Three interfaces with no members; View carries only what BaseView itself declares.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;

public interface DriverRecognizeFragment2Contract {
    interface View extends BaseView {}

    interface Model {}

    interface Presenter {}
}
