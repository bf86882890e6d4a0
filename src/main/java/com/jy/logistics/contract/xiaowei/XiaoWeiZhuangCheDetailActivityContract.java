/*
 * Declares a view that receives a JiangXiYunDanXiangQingBean list plus three argument-free outcome
 * callbacks for end, cancel and delete. Model and Presenter are empty.
 */
package com.jy.logistics.contract.xiaowei;

import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiYunDanXiangQingBean;

import java.util.List;

public interface XiaoWeiZhuangCheDetailActivityContract {

    interface Model {

    }

    interface View {
        void setList(List<JiangXiYunDanXiangQingBean> list);

        void endSuccess();

        void cancelSuccess();

        void delSuccess();
    }

    interface Presenter {

    }
}
