/*
 * Presenter bound to NoPickupInfoSubmitActivity that adds no behaviour beyond what it inherits
 * from BasePresenter.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.approle.NoPickupInfoSubmitActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.NoPickupInfoSubmitActivityContract;

public class NoPickupInfoSubmitActivityPresenter extends BasePresenter<NoPickupInfoSubmitActivity> implements NoPickupInfoSubmitActivityContract.Presenter {
}
