/*
 * Hosts the XiaoWei role's home screen by supplying only its presenter and the home fragment;
 * unlike WeiHuaMenWeiActivity it overrides no onActivityResult of its own.
 */
package com.jy.logistics.activity.approle

import com.jy.logistics.contract.approle.XiaoWeiMainActivityContract
import com.jy.logistics.fragment.approle.HomeFragmentForXiaoWei
import com.jy.logistics.presenter.approle.XiaoWeiMainActivityPresenter

/**
 * 新乡小微 (Loading).
 */
class XiaoWeiMainActivity : RoleHomeHostActivity<XiaoWeiMainActivityPresenter>(), XiaoWeiMainActivityContract.View {

    override fun initPresenter() = XiaoWeiMainActivityPresenter()

    override fun homeFragment() = HomeFragmentForXiaoWei.newInstance("activity")
}
