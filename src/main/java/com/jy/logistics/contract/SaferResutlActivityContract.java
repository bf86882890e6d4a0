/*
 * View gets two no-argument callbacks, setSuccess and setFailed, which report an outcome; Model
 * and Presenter are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;

public interface SaferResutlActivityContract {
    interface Model {

    }

    interface View extends BaseView {
        void setSuccess();

        void setFailed();
    }

    interface Presenter {

    }
}
