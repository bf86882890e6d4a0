/*
 * Presenter for the carrier settlement screen; it adds no requests of its own beyond what
 * BasePresenter gives.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.CarrierSettlementActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.CarrierSettlementActivityContract;

public class CarrierSettlementActivityPresenter extends BasePresenter<CarrierSettlementActivity> implements CarrierSettlementActivityContract.Presenter {
}
