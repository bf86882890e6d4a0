/*
 * Presenter for the dispatch-plan home screen. It adds no members beyond what BasePresenter
 * provides.
 */
package com.jy.logistics.presenter.paiche_jihua;

import com.jy.logistics.activity.paiche_jihua.PaiCheJiHuaHomeActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.paiche_jihua.PaiCheJiHuaHomeActivityContract;

public class PaiCheJiHuaHomeActivityPresenter extends BasePresenter<PaiCheJiHuaHomeActivity> implements PaiCheJiHuaHomeActivityContract.Presenter {

}
