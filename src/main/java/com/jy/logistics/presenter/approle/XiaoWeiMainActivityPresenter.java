/*
 * Presenter tied to XiaoWeiMainActivity; it defines no members of its own and relies entirely on
 * BasePresenter.
 */
package com.jy.logistics.presenter.approle;

import com.jy.logistics.activity.approle.XiaoWeiMainActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.approle.XiaoWeiMainActivityContract;

public class XiaoWeiMainActivityPresenter extends BasePresenter<XiaoWeiMainActivity> implements XiaoWeiMainActivityContract.Presenter{
}
