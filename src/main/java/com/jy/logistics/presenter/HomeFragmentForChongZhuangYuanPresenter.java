package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.HomeFragmentForChongZhuangYuanContract;
import com.jy.logistics.fragment.approle.HomeFragmentForChongZhuangYuan;

/**
 * Presenter for HomeFragmentForChongZhuangYuan that adds no requests of its own, only pairing the
 * fragment with BasePresenter and its contract's Presenter interface.
 */
public class HomeFragmentForChongZhuangYuanPresenter extends BasePresenter<HomeFragmentForChongZhuangYuan> implements HomeFragmentForChongZhuangYuanContract.Presenter {
}
