/*
 * Empty presenter for the first car recognition fragment, inheriting all its behavior from
 * BasePresenter with no additions.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.CarRecognizeFragment1Contract;
import com.jy.logistics.fragment.CarRecognizeFragment1;

public class CarRecognizeFragment1Presenter extends BasePresenter<CarRecognizeFragment1> implements CarRecognizeFragment1Contract.Presenter{
}
