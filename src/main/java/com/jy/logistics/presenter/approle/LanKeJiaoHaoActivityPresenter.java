/*
 * Presenter tied to LanKeJiaoHaoActivity that inherits everything from BasePresenter and defines
 * no members of its own.
 */
package com.jy.logistics.presenter.approle;

import com.jy.logistics.activity.approle.LanKeJiaoHaoActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.approle.LanKeJiaoHaoActivityContract;

public class LanKeJiaoHaoActivityPresenter extends BasePresenter<LanKeJiaoHaoActivity> implements LanKeJiaoHaoActivityContract.Presenter{
}
