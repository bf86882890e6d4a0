/*
 * Ties RunTrackActivity to BasePresenter and its contract, adding no requests or state of its own.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.RunTrackActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.RunTrackActivityContract;

public class RunTrackActivityPresenter extends BasePresenter<RunTrackActivity>
        implements RunTrackActivityContract.Presenter {
}
