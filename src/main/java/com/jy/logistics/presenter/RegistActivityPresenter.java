/*
 * Presenter for the registration screen; it declares no members of its own and inherits everything
 * from BasePresenter.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.RegistActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.RegistActivityContract;

public class RegistActivityPresenter extends BasePresenter<RegistActivity> implements RegistActivityContract.Presenter {

}
