/*
 * Shows one home fragment inside R.id.ll_fragment_home and uses a
 * XinXiangWeiHuaJiaoHaoActivityPresenter that it creates itself; the loadMore and refreshData
 * hooks do nothing.
 */
package com.jy.logistics.activity.approle

import android.os.Bundle

import com.blankj.utilcode.util.FragmentUtils
import com.jy.logistics.R
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.contract.approle.XinXiangWeiHuaJiaoHaoActivityContract
import com.jy.logistics.fragment.approle.HomeFragmentForZhiDingZhuangXieKou
import com.jy.logistics.presenter.approle.XinXiangWeiHuaJiaoHaoActivityPresenter

class ZhiDingZhuangXieKouActivity : BaseMvpActivity<XinXiangWeiHuaJiaoHaoActivityPresenter>(), XinXiangWeiHuaJiaoHaoActivityContract.View {
    override fun initPresenter(): XinXiangWeiHuaJiaoHaoActivityPresenter {
        return XinXiangWeiHuaJiaoHaoActivityPresenter()
    }

    override fun loadMore() {

    }

    override fun refreshData() {

    }

    override fun init(savedInstanceState: Bundle?) {
        // When state is restored, the fragment manager re-creates the fragments it already held,
        // so adding again here would stack a second copy.
        if (savedInstanceState == null) addFragment()
    }

    private fun addFragment() {
        // Added on a fresh init call (no saved state) into R.id.ll_fragment_home, with "activity" passed to
        // newInstance as its only argument.
        FragmentUtils.add(supportFragmentManager, HomeFragmentForZhiDingZhuangXieKou.newInstance("activity"), R.id.ll_fragment_home)
    }

    override fun getLayout(): Int {
        return R.layout.activity_zhiding_zhuangxiekou
    }

    /**
     * An empty title is returned for this screen.
     */
    override fun getTitleStr(): String {
        return ""
    }

}
