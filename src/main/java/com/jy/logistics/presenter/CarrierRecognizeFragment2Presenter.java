/*
 * Presenter for the second carrier-recognition fragment; it adds no requests of its own beyond
 * what BasePresenter gives.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.CarrierRecognizeFragment2Contract;
import com.jy.logistics.fragment.CarrierRecognizeFragment2;

public class CarrierRecognizeFragment2Presenter extends BasePresenter<CarrierRecognizeFragment2> implements CarrierRecognizeFragment2Contract.Presenter {
}
