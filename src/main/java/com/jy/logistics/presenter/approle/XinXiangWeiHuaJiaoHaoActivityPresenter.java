/*
 * Presenter bound to XinXiangWeiHuaJiaoHaoActivity through BasePresenter; it implements the
 * contract's Presenter interface, and getUpdate makes no network call or view update.
 */
package com.jy.logistics.presenter.approle;

import com.jy.logistics.activity.approle.XinXiangWeiHuaJiaoHaoActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.approle.XinXiangWeiHuaJiaoHaoActivityContract;

public class XinXiangWeiHuaJiaoHaoActivityPresenter extends BasePresenter<XinXiangWeiHuaJiaoHaoActivity> implements XinXiangWeiHuaJiaoHaoActivityContract.Presenter{

    @Override
    public void getUpdate() {

    }
}
