/*
 * Presenter bound to OversidePortDetailActivity with no methods of its own; it only inherits
 * BasePresenter's behaviour.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.OversidePortDetailActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.OversidePortDetailActivityContract;

public class OversidePortDetailActivityPresenter extends BasePresenter<OversidePortDetailActivity> implements OversidePortDetailActivityContract.Presenter {
}
