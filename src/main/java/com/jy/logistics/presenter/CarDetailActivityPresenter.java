/*
 * Presenter for the car detail screen that adds nothing beyond what BasePresenter already provides
 * for that view.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.info_for_car.CarDetailActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.CarDetailActivityContract;

public class CarDetailActivityPresenter  extends BasePresenter<CarDetailActivity> implements CarDetailActivityContract.Presenter{
}
