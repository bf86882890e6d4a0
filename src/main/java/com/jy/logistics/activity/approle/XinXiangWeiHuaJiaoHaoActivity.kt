/*
 * Hosts the XXWHDock role's home screen: it supplies its own presenter but reuses
 * HomeFragmentForChongZhuangYuan as its home page, and, like XiaoWeiMainActivity, overrides no
 * onActivityResult of its own.
 */
package com.jy.logistics.activity.approle

import com.jy.logistics.contract.approle.XinXiangWeiHuaJiaoHaoActivityContract
import com.jy.logistics.fragment.approle.HomeFragmentForChongZhuangYuan
import com.jy.logistics.presenter.approle.XinXiangWeiHuaJiaoHaoActivityPresenter

/**
 * 新乡卫华充装 (XXWHDock).
 */
class XinXiangWeiHuaJiaoHaoActivity : RoleHomeHostActivity<XinXiangWeiHuaJiaoHaoActivityPresenter>(), XinXiangWeiHuaJiaoHaoActivityContract.View {

    override fun initPresenter() = XinXiangWeiHuaJiaoHaoActivityPresenter()

    override fun homeFragment() = HomeFragmentForChongZhuangYuan.newInstance("activity")
}
