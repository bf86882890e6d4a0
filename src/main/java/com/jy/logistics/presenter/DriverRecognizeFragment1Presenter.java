package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.DriverRecognizeFragment1Contract;
import com.jy.logistics.fragment.DriverRecognizeFragment1;

/**
 * Presenter for DriverRecognizeFragment1 with no methods of its own beyond what BasePresenter
 * supplies.
 */
public class DriverRecognizeFragment1Presenter extends BasePresenter<DriverRecognizeFragment1> implements DriverRecognizeFragment1Contract.Presenter {
}
