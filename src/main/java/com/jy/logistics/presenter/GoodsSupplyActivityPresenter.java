/*
 * Ties GoodsSupplyActivity to BasePresenter as its view type, adding no members.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.GoodsSupplyActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.GoodsSupplyActivityContract;

public class GoodsSupplyActivityPresenter extends BasePresenter<GoodsSupplyActivity> implements GoodsSupplyActivityContract.Presenter {
}
