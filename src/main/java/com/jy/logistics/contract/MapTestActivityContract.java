/*
 * Declares one view callback that takes an ArrayList of TrailBean entries; Model and Presenter are
 * empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.TrailBean;

import java.util.ArrayList;

public interface MapTestActivityContract {
    interface View extends BaseView {
        void setTrail(ArrayList<TrailBean> list);
    }

    interface Model {}

    interface Presenter {}
}
