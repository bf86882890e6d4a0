/*
 * Hosts the JXDock role home: RoleHomeHostActivity adds HomeFragmentForJiangXiJiaoHao in activity
 * mode, and this class supplies only the presenter.
 */
package com.jy.logistics.activity.approle

import com.jy.logistics.contract.jiangxi_jiaohao.JiangXiJiaoHaoActivityContract
import com.jy.logistics.fragment.approle.HomeFragmentForJiangXiJiaoHao
import com.jy.logistics.presenter.jiangxi_jiaohao.JiangXiJiaoHaoActivityPresenter

/**
 * 江西铺货交号 (JXDock).
 */
class JiangXiJiaoHaoActivity : RoleHomeHostActivity<JiangXiJiaoHaoActivityPresenter>(), JiangXiJiaoHaoActivityContract.View {

    override fun initPresenter() = JiangXiJiaoHaoActivityPresenter()

    override fun homeFragment() = HomeFragmentForJiangXiJiaoHao.newInstance("activity")
}
