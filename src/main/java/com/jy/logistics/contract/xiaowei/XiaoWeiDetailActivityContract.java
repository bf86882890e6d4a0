/*
 * Declares one view callback that takes a list of JiangXiYunDanXiangQingBean. Model and Presenter
 * are empty.
 */
package com.jy.logistics.contract.xiaowei;

import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiYunDanXiangQingBean;

import java.util.List;

public interface XiaoWeiDetailActivityContract {

    interface Model {

    }

    interface View {
        void setList(List<JiangXiYunDanXiangQingBean> list);
    }

    interface Presenter {

    }

}
