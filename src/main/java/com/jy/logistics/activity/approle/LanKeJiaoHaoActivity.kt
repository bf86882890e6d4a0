/*
 * Hosts the LKDock role home: the base host adds OversidePortFragment in activity mode, and this
 * class supplies only its presenter.
 */
package com.jy.logistics.activity.approle

import com.jy.logistics.contract.approle.LanKeJiaoHaoActivityContract
import com.jy.logistics.fragment.approle.OversidePortFragment
import com.jy.logistics.presenter.approle.LanKeJiaoHaoActivityPresenter

/**
 * 装卸口叫号 (LKDock).
 */
class LanKeJiaoHaoActivity : RoleHomeHostActivity<LanKeJiaoHaoActivityPresenter>(), LanKeJiaoHaoActivityContract.View {

    override fun initPresenter() = LanKeJiaoHaoActivityPresenter()

    override fun homeFragment() = OversidePortFragment.newInstance("activity")
}
