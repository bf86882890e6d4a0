/*
 * Shows one gate pass record, handed in through the intent as "detail", and submits its
 * registration. init copies the bill's header, reason, state and gate fields into read-only views
 * and wires the submit button. Submitting disables that button and passes the gate, organisation,
 * shipment and remark values to the presenter. The presenter answers through setSuccess or
 * setFailed, and both turn the button back on. Success also shows a dialog whose confirm button
 * closes the screen.
 */
package com.jy.logistics.activity.weihua_menwei

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.jy.logistics.R
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.SaferBillBean
import com.jy.logistics.contract.weihua_menwei.JinChuChangDengJiActivityContract
import com.jy.logistics.presenter.weihua_menwei.JinChuChangDengJiActivityPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.vondear.rxtool.RxSPTool

class JinChuChangDengJiActivity : BaseMvpActivity<JinChuChangDengJiActivityPresenter>(),
    JinChuChangDengJiActivityContract.View {
    /**
     * Filled once in init from the "detail" extra; the submit handler later reads railingVO and
     * liftingType from it.
     */
    var detail: SaferBillBean?=null
    /**
     * Stays "" when the bill has no delivbillHVO, and that empty value is then sent by submit.
     */
    var shipId: String = ""
    override fun initPresenter(): JinChuChangDengJiActivityPresenter {
        return JinChuChangDengJiActivityPresenter()
    }

    override fun refreshData() {
    }

    override fun loadMore() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // Refresh and load-more are off because the screen shows a single record, and refreshData
        // and loadMore do nothing.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        detail = intent.getSerializableExtra("detail") as SaferBillBean
        // The header views are filled only when delivbillHVO is present; otherwise they keep their
        // layout text.
        if(detail?.delivbillHVO!=null){
            findViewById<TextView>(R.id.tv_ship_no)!!.text = detail?.delivbillHVO!!.shippingNo
            findViewById<TextView>(R.id.tv_time)!!.text = detail?.delivbillHVO!!.shippingDate
            findViewById<TextView>(R.id.tv_carnum)!!.text = detail?.delivbillHVO!!.archivesCarName
            findViewById<TextView>(R.id.tv_siji_xingming)!!.text =
                detail?.delivbillHVO!!.archivesDriverName
            findViewById<TextView>(R.id.tv_phone)!!.text = detail?.delivbillHVO!!.driverMoble
            findViewById<TextView>(R.id.tv_yayunyuan_xingming)!!.text =
                detail?.delivbillHVO!!.archivesSupercargoName
            findViewById<TextView>(R.id.tv_yayunyuan_phone)!!.text =
                detail?.delivbillHVO!!.archivesSupercargoPhone
            // The quantity is turned into text with a tonnes suffix, so 32.5 shows as "32.5吨".
            findViewById<TextView>(R.id.tv_weight)!!.text =
                detail?.delivbillHVO!!.actualTotalQuantity.toString() + "吨"
            shipId = detail?.delivbillHVO!!.id
        }
        // liftingType "1" is an equipment fault, anything else an empty vehicle leaving
        findViewById<TextView>(R.id.sp)!!.text = if(detail?.liftingType=="1") "设备故障" else "空车出厂"
        findViewById<TextView>(R.id.tv_reason)!!.text = detail?.personMessage
        findViewById<TextView>(R.id.tv_status)!!.text = detail?.vehicleState
        // The gate name is shown only when gate info exists; the submit guard below checks the
        // same field.
        if (detail?.railingVO != null) {
            findViewById<TextView>(R.id.sp_door)!!.text = detail?.railingVO!!.railingName
        }
        findViewById<ImageView>(R.id.iv_submit).setOnClickListener {
            // Without gate info nothing is sent: a toast is shown and the button stays enabled.
            if (detail?.railingVO == null) {
                EToastUtils.show("门岗信息缺失")
                return@setOnClickListener
            }
            // Disabled before the request so a second tap cannot resend; setSuccess and setFailed
            // enable it again.
            findViewById<ImageView>(R.id.iv_submit).isEnabled = false
            // The car name falls back to "" when the header is missing, and the remark is trimmed
            // of outer whitespace.
            mPresenter!!.submit(
                detail!!.railingVO!!.railing,
                RxSPTool.getString(this, "organizeId"),
                shipId,
                detail?.delivbillHVO?.archivesCarName ?: "",
                detail!!.liftingType,
                findViewById<EditText>(R.id.et_remark)!!.text.toString().trim()
            )
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_jinchuchang_dengji
    }

    override fun getTitleStr(): String {
        return "进出厂登记"
    }

    /**
     * The button is enabled again before the dialog shows; tapping tv_sure dismisses the dialog
     * and finishes the activity.
     */
    override fun setSuccess() {
        findViewById<ImageView>(R.id.iv_submit).isEnabled = true
        val dialog = BaseDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_taigang, null)
        view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * A failure only enables the button again so the user can retry; no message is shown here.
     */
    override fun setFailed() {
        findViewById<ImageView>(R.id.iv_submit).isEnabled = true
    }

}
