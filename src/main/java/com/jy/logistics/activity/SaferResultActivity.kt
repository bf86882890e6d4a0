/*
 * Shows the entry/exit registration details passed in as the Serializable "detail" extra, and
 * submits them through the presenter. init fills the text views and wires the submit button. The
 * presenter then reports back through setSuccess or setFailed. The submit button stays disabled
 * between the tap and one of those callbacks.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.jy.logistics.R
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.SaferBillBean
import com.jy.logistics.contract.SaferResutlActivityContract
import com.jy.logistics.presenter.SaferResultActivityPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.vondear.rxtool.RxSPTool
import kotlinx.android.synthetic.main.activity_safer.*
import kotlinx.android.synthetic.main.dialog_taigang.view.*

class SaferResultActivity : BaseMvpActivity<SaferResultActivityPresenter>(),SaferResutlActivityContract.View {
    // This is set once in init from the intent, and every later access asserts that it is
    // non-null.
    var detail:SaferBillBean? = null
    // This stays empty when delivbillHVO is absent, although submit is not reached in that case.
    var shipId:String = ""

    override fun initPresenter(): SaferResultActivityPresenter {
       return SaferResultActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_safer
    }

    override fun getTitleStr(): String {
        return "进出厂登记"
    }

    override fun loadMore() {
    }

    override fun refreshData() {
    }

    override fun init(savedInstanceState: Bundle?) {
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        // A missing extra makes this cast to a non-null type throw, so the activity needs "detail"
        // to be supplied.
        detail = this.intent.getSerializableExtra("detail") as SaferBillBean
        // The waybill fields and shipId are filled only when delivbillHVO exists. Otherwise the
        // views keep their layout defaults.
        if (detail!!.delivbillHVO!=null) {
            tv_ship_no.text = detail!!.delivbillHVO.shippingNo
            tv_time.text = detail!!.delivbillHVO!!.shippingDate
            tv_carnum.text = detail!!.delivbillHVO!!.archivesCarName
            tv_phone.text = detail!!.delivbillHVO!!.driverMoble
            tv_weight.text = detail!!.delivbillHVO!!.actualTotalQuantity.toString() + "吨"
            shipId = detail!!.delivbillHVO.id
        }
        tv_reason.text = detail!!.personMessage
        // Only liftingType "1" selects the first label. Any other value, including null, selects
        // the second.
        sp.text = if (detail!!.liftingType =="1"){
            "设备故障"
        }else{
            "空车出厂"
        }
        tv_status.text = detail!!.vehicleState
        if(detail!!.railingVO!=null) {
            sp_door.text = detail!!.railingVO.railingName
        }
        iv_submit.setOnClickListener {
            if (detail!!.railingVO == null || detail!!.delivbillHVO == null) {
                EToastUtils.show("缺少门禁或运单信息，无法提交")
                return@setOnClickListener
            }
            // Disabling the button blocks repeat submissions until setSuccess or setFailed enables
            // it again.
            iv_submit.isEnabled = false
            // Submitting requires both railingVO and delivbillHVO; without them the tap only shows
            // a message. organizeId is read from preferences at tap time.
            mPresenter!!.submit(detail!!.railingVO.railing,RxSPTool.getString(this,"organizeId"),shipId,detail!!.delivbillHVO!!.archivesCarName,detail!!.liftingType,et_remark.text.toString().trim())
        }
    }

    // On success the button is re-enabled and a confirmation dialog is shown. Pressing its confirm
    // button closes both the dialog and this activity.
    override fun setSuccess() {
        iv_submit.isEnabled = true
        val mAlertDialog = BaseDialog(this)
        val alertDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_taigang, null)
        alertDialogView.tv_sure.setOnClickListener {
            mAlertDialog.dismiss()
            finish()
        }
        mAlertDialog.setContentView(alertDialogView)
        mAlertDialog.show()
    }

    // On failure the button is only re-enabled, so the user can retry with the same data.
    override fun setFailed() {
        iv_submit.isEnabled = true
    }
}
