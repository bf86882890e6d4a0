/*
 * Binds JiangXiJiaoHaoActivity to BasePresenter through the contract's Presenter interface;
 * getUpdate has an empty body and makes no request.
 */
package com.jy.logistics.presenter.jiangxi_jiaohao;

import com.jy.logistics.activity.approle.JiangXiJiaoHaoActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.jiangxi_jiaohao.JiangXiJiaoHaoActivityContract;

public class JiangXiJiaoHaoActivityPresenter extends BasePresenter<JiangXiJiaoHaoActivity> implements JiangXiJiaoHaoActivityContract.Presenter {

    @Override
    public void getUpdate() {

    }
}
