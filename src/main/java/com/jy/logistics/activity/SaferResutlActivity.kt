/*
 * Screen that shows a SaferBillBean passed in the launching Intent under the key "detail" and
 * submits it through the presenter. init reads the extra, fills the text views (the shipment
 * header only when delivbillHVO is present), records shipId and wires the submit button, which
 * shows loading before calling the presenter. setSuccess, the view contract's success callback,
 * hides loading and shows a dialog whose button closes both the dialog and the activity.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.jy.logistics.R
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.SaferBillBean
import com.jy.logistics.contract.SaferResutlActivityContract
import com.jy.logistics.presenter.SaferResutlActivityPresenter
import kotlinx.android.synthetic.main.activity_safer.*

class SaferResutlActivity : BaseMvpActivity<SaferResutlActivityPresenter>(), SaferResutlActivityContract.View {
    // Set once in init; every later access unwraps it with !!.
    var detail: SaferBillBean? = null
    // Stays empty when the bill has no delivbillHVO, and is then sent empty in submit.
    var shipId = ""


    override fun initPresenter(): SaferResutlActivityPresenter? {
        return SaferResutlActivityPresenter()
    }

    override fun onError(throwable: Throwable) {
    }

    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun getLayout(): Int {
        return R.layout.activity_safer
    }

    override fun init(savedInstanceState: Bundle?) {
        // Throws if the Intent carries no extras, or if the "detail" extra is missing or is not a
        // SaferBillBean.
        detail = intent.extras!!.getSerializable("detail") as SaferBillBean
        if (detail!!.delivbillHVO != null) {
            tv_ship_no.text = detail!!.delivbillHVO!!.shippingNo
            tv_time.text = detail!!.delivbillHVO!!.shippingDate
            tv_carnum.text = detail!!.delivbillHVO!!.archivesCarName
            tv_phone.text = detail!!.delivbillHVO!!.driverMoble
            tv_weight.text = "${detail!!.delivbillHVO!!.actualTotalQuantity}吨"
            // Throws if the header exists but its id is null.
            shipId = detail!!.delivbillHVO!!.id!!
        }
        tv_reason.text = detail!!.personMessage
        // A liftingType of "1" picks the first label; any other value, including null, picks the
        // second.
        sp.text = if (detail!!.liftingType == "1") "设备故障" else "空车出厂"
        tv_status.text = detail!!.vehicleState
        // railingVO must be non-null, or submit throws.
        sp_door.text = detail!!.railingVO?.railingName
        // Each tap shows loading and submits again; the trimmed remark is read at tap time.
        iv_submit.setOnClickListener {
            showLoading()
            mPresenter!!.submit(detail!!.railingVO!!.railing, shipId, detail!!.liftingType, et_remark.text.toString().trim())
        }
    }

    override fun setSuccess() {
        hideLoading()
        val dialog = BaseDialog(this)
        val view = LayoutInflater.from(this@SaferResutlActivity).inflate(R.layout.dialog_taigang, null)
        // The button id is taken from com.jy.hypt.R, not this module's R.
        view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).setOnClickListener {
            dialog.dismiss()
            // The dialog is dismissed before finish, so it is not left attached to a finishing
            // activity.
            finish()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    override fun getTitleStr(): String? {
        return "进出厂登记"
    }

}
