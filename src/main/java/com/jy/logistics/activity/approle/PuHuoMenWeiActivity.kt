package com.jy.logistics.activity.approle

import android.content.Intent
import com.jy.logistics.contract.approle.PuHuoMenWeiActivityContract
import com.jy.logistics.fragment.approle.HomeFragmentForSafer
import com.jy.logistics.presenter.approle.PuHuoMenWeiActivityPresenter

/**
 * 铺货门卫 (askari_ph). Its fragment starts the plate photo (openCapture) and the QR scanner with
 * this activity, so the results come back here and go on to the fragment through RxBus.
 */
class PuHuoMenWeiActivity : RoleHomeHostActivity<PuHuoMenWeiActivityPresenter>(), PuHuoMenWeiActivityContract.View {

    private val scan = RoleScanDispatcher(this, false)

    override fun initPresenter() = PuHuoMenWeiActivityPresenter()

    override fun homeFragment() = HomeFragmentForSafer.newInstance("activity")

    fun openCapture(requestCode: Int) {
        scan.openCapture(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        scan.onActivityResult(requestCode, resultCode, data)
    }
}
