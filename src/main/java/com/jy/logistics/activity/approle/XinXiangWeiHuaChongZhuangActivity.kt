package com.jy.logistics.activity.approle

import com.jy.logistics.base.BasePresenter
import com.jy.logistics.fragment.approle.HomeFragmentForShenLengChongZhuang

/**
 * 四零/卫华/莱芜/衢州充装 (SLDock). No presenter or contract exists for it.
 */
class XinXiangWeiHuaChongZhuangActivity : RoleHomeHostActivity<BasePresenter<*>>() {

    override fun initPresenter(): BasePresenter<*>? = null

    override fun homeFragment() = HomeFragmentForShenLengChongZhuang.newInstance("activity")
}
