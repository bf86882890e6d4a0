package com.jy.logistics.contract.jiangxi_jiaohao;

/**
 * View and Model are empty; Presenter declares getUpdate.
 */
public interface JiangXiJiaoHaoActivityContract {
    interface View {

    }

    interface Model {

    }

    interface Presenter {
        void getUpdate();

    }
}
