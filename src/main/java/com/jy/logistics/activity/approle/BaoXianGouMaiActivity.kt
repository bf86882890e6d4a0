package com.jy.logistics.activity.approle

import android.content.Intent
import com.jy.logistics.base.BasePresenter
import com.jy.logistics.contract.approle.BaoXianGouMaiActivityContract
import com.jy.logistics.fragment.approle.HomeFragmentForPolicyBuyer

/**
 * 保险购买 (policyBuyer). No presenter exists for it. Its fragment starts the QR scanner with this
 * activity, so the scanned waybill comes back here and goes on to the fragment through RxBus.
 */
class BaoXianGouMaiActivity : RoleHomeHostActivity<BasePresenter<*>>(), BaoXianGouMaiActivityContract.View {

    private val scan = RoleScanDispatcher(this, false)

    override fun initPresenter(): BasePresenter<*>? = null

    override fun homeFragment() = HomeFragmentForPolicyBuyer.newInstance("activity")

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        scan.onActivityResult(requestCode, resultCode, data)
    }
}
