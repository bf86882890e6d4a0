/*
 * Presenter for the first carrier-recognition fragment; it adds no requests of its own beyond what
 * BasePresenter gives.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.CarrierRecognizeFragment1Contract;
import com.jy.logistics.fragment.CarrierRecognizeFragment1;

public class CarrierRecognizeFragment1Presenter extends BasePresenter<CarrierRecognizeFragment1> implements CarrierRecognizeFragment1Contract.Presenter {
}
