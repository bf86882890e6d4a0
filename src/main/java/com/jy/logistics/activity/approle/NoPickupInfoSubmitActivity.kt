/*
 * Hosts the pickupCheck role home: the base host adds NoPickupInfoSubmitFragment in activity mode,
 * and this class supplies only its presenter.
 */
package com.jy.logistics.activity.approle

import com.jy.logistics.contract.NoPickupInfoSubmitActivityContract
import com.jy.logistics.fragment.approle.NoPickupInfoSubmitFragment
import com.jy.logistics.presenter.NoPickupInfoSubmitActivityPresenter

/**
 * 无提货信息登记 (pickupCheck).
 */
class NoPickupInfoSubmitActivity : RoleHomeHostActivity<NoPickupInfoSubmitActivityPresenter>(), NoPickupInfoSubmitActivityContract.View {

    override fun initPresenter() = NoPickupInfoSubmitActivityPresenter()

    override fun homeFragment() = NoPickupInfoSubmitFragment.newInstance("activity")
}
