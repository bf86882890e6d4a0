/*
 * Presenter for ModifyMobileSuccessActivity that adds nothing to BasePresenter; it only fixes the
 * view type and declares the contract's Presenter interface.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.ModifyMobileSuccessActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.ModifyMobileSuccessActivityContract;

public class ModifyMobileSuccessActivityPresenter extends BasePresenter<ModifyMobileSuccessActivity> implements ModifyMobileSuccessActivityContract.Presenter {
}
