/*
 * Presenter bound to PuHuoMenWeiActivity through BasePresenter that implements the activity
 * contract's Presenter interface and makes no network calls.
 */
package com.jy.logistics.presenter.approle;

import com.jy.logistics.activity.approle.PuHuoMenWeiActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.approle.PuHuoMenWeiActivityContract;

public class PuHuoMenWeiActivityPresenter extends BasePresenter<PuHuoMenWeiActivity> implements PuHuoMenWeiActivityContract.Presenter{


    @Override
    public void getUpdate() {

    }
}
