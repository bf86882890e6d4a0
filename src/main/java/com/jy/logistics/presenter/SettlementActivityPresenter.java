/*
 * Ties SettlementActivity to BasePresenter and its contract, adding no requests or state of its
 * own.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.SettlementActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.SettlementActivityContract;

public class SettlementActivityPresenter extends BasePresenter<SettlementActivity>
        implements SettlementActivityContract.Presenter {
}
