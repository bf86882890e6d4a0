/*
 * Empty presenter for the second car recognition fragment, inheriting all its behavior from
 * BasePresenter with no additions.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.CarRecognizeFragment2Contract;
import com.jy.logistics.fragment.CarRecognizeFragment2;

public class CarRecognizeFragment2Presenter extends BasePresenter<CarRecognizeFragment2> implements CarRecognizeFragment2Contract.Presenter {
}
