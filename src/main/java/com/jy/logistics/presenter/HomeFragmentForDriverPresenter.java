package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.HomeFragmentForDriverContract;
import com.jy.logistics.fragment.HomeFragmentForDriver;

/**
 * Presenter for HomeFragmentForDriver with no methods of its own beyond what BasePresenter
 * supplies.
 */
public class HomeFragmentForDriverPresenter extends BasePresenter<HomeFragmentForDriver> implements HomeFragmentForDriverContract.Presenter {
}
