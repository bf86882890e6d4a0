/*
 * Binds DriverRecognizeFragment2 as the view type of BasePresenter and adds no fields or methods.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.DriverRecognizeFragment2Contract;
import com.jy.logistics.fragment.DriverRecognizeFragment2;

public class DriverRecognizeFragment2Presenter extends BasePresenter<DriverRecognizeFragment2> implements DriverRecognizeFragment2Contract.Presenter {
}
