package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.DriverRecognizeFragment3Contract;
import com.jy.logistics.fragment.DriverRecognizeFragment3;

/**
 * Presenter for DriverRecognizeFragment3 with no methods of its own beyond what BasePresenter
 * supplies.
 */
public class DriverRecognizeFragment3Presenter extends BasePresenter<DriverRecognizeFragment3> implements DriverRecognizeFragment3Contract.Presenter {
}
