/*
 * Declares one view callback receiving a LineUpBean detail record; Model and Presenter are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.LineUpBean;

public interface LineUPActivityContract {
    interface View extends BaseView {
        void setDetail(LineUpBean lineUpBean);
    }

    interface Model {}

    interface Presenter {}
}
