package com.jy.logistics.contract.jiangxi_jiaohao;

/**
 * All three interfaces are empty, so this contract only supplies named types.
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
