/*
 * Binds DriverRecognizeActivity2 as the view type of BasePresenter without adding any members of
 * its own.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.DriverRecognizeActivity2;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.DriverRecognizeActivity2Contract;

public class DriverRecognizeActivity2Presenter extends BasePresenter<DriverRecognizeActivity2> implements DriverRecognizeActivity2Contract.Presenter {
}
