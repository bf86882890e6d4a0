/*
 * Presenter for the test screen; it adds no members and relies only on BasePresenter.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.TestActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.TestActivityContract;

public class TestActivityPresenter extends BasePresenter<TestActivity> implements TestActivityContract.Presenter {

}
