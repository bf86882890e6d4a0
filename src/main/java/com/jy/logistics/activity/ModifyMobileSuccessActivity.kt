/*
 * Activity that shows a fixed layout under a fixed Chinese title and creates its presenter; all
 * error, refresh, load-more and setup callbacks are left empty.
 */
package com.jy.logistics.activity

import android.os.Bundle
import com.jy.logistics.R
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.contract.ModifyMobileSuccessActivityContract
import com.jy.logistics.presenter.ModifyMobileSuccessActivityPresenter

class ModifyMobileSuccessActivity : BaseMvpActivity<ModifyMobileSuccessActivityPresenter>(), ModifyMobileSuccessActivityContract.View {
    override fun initPresenter(): ModifyMobileSuccessActivityPresenter {
        return ModifyMobileSuccessActivityPresenter()
    }

    /**
     * This, refreData, loadMore and init have empty bodies, so the screen does nothing beyond
     * inflating its layout.
     */
    override fun onError(throwable: Throwable) {
    }

    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun getLayout(): Int {
        return R.layout.activity_modify_mobile_success
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    override fun getTitleStr(): String? {
        return "修改手机号"
    }

}
