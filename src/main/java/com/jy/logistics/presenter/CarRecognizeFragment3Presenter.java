/*
 * Empty presenter for the third car recognition fragment, inheriting all its behavior from
 * BasePresenter with no additions.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.CarRecognizeFragment3Contract;
import com.jy.logistics.fragment.CarRecognizeFragment3;

public class CarRecognizeFragment3Presenter extends BasePresenter<CarRecognizeFragment3> implements CarRecognizeFragment3Contract.Presenter {
}
