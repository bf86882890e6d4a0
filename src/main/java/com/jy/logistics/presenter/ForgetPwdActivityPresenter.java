/*
 * Ties ForgetPwdActivity to BasePresenter as its view type, adding no members.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.ForgetPwdActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.ForgetPwdActivityContract;

public class ForgetPwdActivityPresenter extends BasePresenter<ForgetPwdActivity> implements ForgetPwdActivityContract.Presenter {
}
