/*
 * Presenter bound to the car recognition activity; it declares no members and relies entirely on
 * BasePresenter.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.CarRecognizeActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.CarRecognizeActivityContract;

public class CarRecognizeActivityPresenter extends BasePresenter<CarRecognizeActivity> implements CarRecognizeActivityContract.Presenter{
}
