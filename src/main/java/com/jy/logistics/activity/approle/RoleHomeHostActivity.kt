package com.jy.logistics.activity.approle

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import com.jy.logistics.R
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.base.BasePresenter

/**
 * Screen opened from a role tile of HomeFragmentForAppRole (extra "title"), hosting that role's home
 * fragment made with newInstance("activity"), which shows its own title bar and back arrow; the same
 * layout and steps as ZhiDingZhuangXieKouActivity.
 */
abstract class RoleHomeHostActivity<P : BasePresenter<*>> : BaseMvpActivity<P>() {

    protected abstract fun homeFragment(): Fragment

    override fun init(savedInstanceState: Bundle?) {
        if (supportFragmentManager.findFragmentById(R.id.ll_fragment_home) == null) {
            FragmentUtils.add(supportFragmentManager, homeFragment(), R.id.ll_fragment_home)
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_zhiding_zhuangxiekou
    }

    override fun loadMore() {
    }
}
