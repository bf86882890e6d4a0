package com.jy.logistics.presenter;

import com.jy.logistics.activity.LocationManageActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.LocationManageActivityContract;

/**
 * [定位管理]
 */

public class LocationManageActivityPresenter extends BasePresenter<LocationManageActivity> implements LocationManageActivityContract.Presenter {
}
