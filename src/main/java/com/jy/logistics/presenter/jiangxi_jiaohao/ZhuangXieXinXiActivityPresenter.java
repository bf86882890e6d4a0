/*
 * Binds ZhuangXieXinXiActivity to BasePresenter and the contract's Presenter interface, and adds
 * no fields or methods of its own.
 */
package com.jy.logistics.presenter.jiangxi_jiaohao;

import com.jy.logistics.activity.jiangxi_jiaohao.ZhuangXieXinXiActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.jiangxi_jiaohao.ZhuangXieXinXiActivityContract;

public class ZhuangXieXinXiActivityPresenter extends BasePresenter<ZhuangXieXinXiActivity> implements ZhuangXieXinXiActivityContract.Presenter {
}
