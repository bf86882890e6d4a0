package com.jy.logistics.activity.approle

import android.content.Intent
import com.jy.logistics.contract.weihua_menwei.WeiHuaMenWeiHomeActivityContract
import com.jy.logistics.fragment.approle.HomeFragmentForWeiHuaMenWei
import com.jy.logistics.presenter.weihua_menwei.WeiHuaMenWeiHomeActivityPresenter

/**
 * 维华门卫 (askari_wh). Its fragment starts the plate photos (openCapture 888/8889) and the QR
 * scanner (123/1234/1111) with this activity, so the results come back here and go on to the
 * fragment through RxBus as the WeiHua events.
 */
class WeiHuaMenWeiActivity : RoleHomeHostActivity<WeiHuaMenWeiHomeActivityPresenter>(), WeiHuaMenWeiHomeActivityContract.View {

    private val scan = RoleScanDispatcher(this, true)

    override fun initPresenter() = WeiHuaMenWeiHomeActivityPresenter()

    override fun homeFragment() = HomeFragmentForWeiHuaMenWei.newInstance("activity")

    fun openCapture(requestCode: Int) {
        scan.openCapture(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        scan.onActivityResult(requestCode, resultCode, data)
    }
}
