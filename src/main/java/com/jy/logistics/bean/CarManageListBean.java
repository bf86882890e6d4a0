/*
 * Wraps a single list of ShenLengCarInfoBean items; the getter hands back the same list reference
 * the setter received, and that reference is null until set.
 */
package com.jy.logistics.bean;

import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarInfoBean;

import java.util.List;

public class CarManageListBean {


    private List<ShenLengCarInfoBean> list;

    public List<ShenLengCarInfoBean> getList() {
        return list;
    }

    public void setList(List<ShenLengCarInfoBean> list) {
        this.list = list;
    }
}
