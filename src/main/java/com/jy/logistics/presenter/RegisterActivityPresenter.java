/*
 * Presenter for the register activity; it declares no methods beyond those inherited from
 * BasePresenter.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.RegisterActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.RegisterActivityContract;

public class RegisterActivityPresenter extends BasePresenter<RegisterActivity> implements RegisterActivityContract.Presenter {

}
