/*
 * Shows one carrier settlement passed in through the intent, lists its rows and lets the user void
 * it. The intent's "detail" bean fills the header fields and picks which action bar is visible.
 * Its id drives both the detail request made at the end of init and the void request. The
 * presenter answers through setData, which refills the list the adapter already holds, and through
 * removeSuccess, which closes the dialog and broadcasts a refresh message.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.adapter.CarrierSettlementDetailAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.SettlementBean
import com.jy.logistics.contract.CarrierSettlementDetailActivityContract
import com.jy.logistics.msg.RefreshSettleMsg
import com.jy.logistics.presenter.CarrierSettlementDetailActivityPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import java.text.DecimalFormat

class CarrierSettlementDetailActivity : BaseMvpActivity<CarrierSettlementDetailActivityPresenter>(), CarrierSettlementDetailActivityContract.View {


    override fun initPresenter(): CarrierSettlementDetailActivityPresenter {
        return CarrierSettlementDetailActivityPresenter();
    }

    override fun init(savedInstanceState: Bundle?) {
        // Must run before any other use of detail, since it is lateinit; a missing extra or a bean
        // of another type makes this cast throw.
        this.detail = intent.getSerializableExtra("detail") as SettlementBean.ListBean
        // status 0 hides the confirm button, anything else (including null) hides the settle bar
        if (detail.status != 0) {
            findViewById<LinearLayout>(R.id.ll_settle).visibility = View.GONE
        } else {
            //确认
            findViewById<TextView>(R.id.tv_sure).visibility=View.GONE
        }
        findViewById<TextView>(R.id.tv_total_weight).text = detail.quantity.toString()
        findViewById<TextView>(R.id.tv_total_num).text = detail.number.toString()
        // Zero is shown as "0"; 0.5 formats as "0.50" and 1234.5 as "1,234.50".
        findViewById<TextView>(R.id.tv_total_money).text =
            if (detail.billingTaxMoney == 0.00) "0" else DecimalFormat("#,##0.00").format(detail.billingTaxMoney)
        // A null start or end time is concatenated as the text "null".
        findViewById<TextView>(R.id.tv_time).text = detail.billingStartTime + "~" + detail.billingEndTime
        findViewById<TextView>(R.id.tv_settle_time).text = detail.creatorTime;
        findViewById<TextView>(R.id.tv_org).text = detail.freightBearOrganizeName;
        findViewById<TextView>(R.id.tv_department).text = detail.freightBearDeptName;
        // Only tranType 1 gets the first label; any other value, null included, gets the second.
        if (this.detail.tranType == 1) {
            findViewById<TextView>(R.id.tv_jiaoyi_leixing).text = "化工"
        } else {
            findViewById<TextView>(R.id.tv_jiaoyi_leixing).text = "化肥"
        }
        findViewById<TextView>(R.id.tv_settle_num).text = "结算单号：" + detail.billingNo;
        // The adapter is built once around mData itself, so setData only has to change that list
        // and notify.
        if (mAdapter == null) {
            mAdapter = CarrierSettlementDetailAdapter(R.layout.item_settlement_new, mData)
            val manager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rclView).layoutManager = manager
            findViewById<RecyclerView>(R.id.rclView).adapter = mAdapter
            findViewById<RecyclerView>(R.id.rclView).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rclView).isNestedScrollingEnabled = false
            mAdapter!!.setEmptyView(R.layout.layout_empty, findViewById<RecyclerView>(R.id.rclView))

        }
        // The dialog is handed to the presenter along with the settlement id, so removeSuccess can
        // dismiss it once the void succeeds; cancel just closes it.
        findViewById<TextView>(R.id.tv_zuofei).setOnClickListener {
            SureCancelDialog(this, "是否作废结算单", object : OnClickButton {
                override fun onSure(dialog: SureCancelDialog) {
                    val BillingId=detail.id
                    (mPresenter as CarrierSettlementDetailActivityPresenter).remove(BillingId, dialog)
                }

                override fun onCancel(dialog: SureCancelDialog) {
                    dialog.dismiss()
                }
            }).show()
        }
        (mPresenter as CarrierSettlementDetailActivityPresenter).getDetail(detail.id)
    }

    /**
     * Left empty, so the screen neither refreshes nor pages.
     */
    override fun refreshData() {

    }

    override fun loadMore() {
    }

    override fun getLayout(): Int {
        return R.layout.activity_settlement_list;
    }

    override fun getTitleStr(): String {
        return "结算单详情"
    }


    /**
     * The dialog!! throws if the presenter passes null. RefreshSettleMsg is posted on the RxBus
     * default bus so subscribers can reload their settlement data.
     */
    override fun removeSuccess(dialog: SureCancelDialog?) {
        EToastUtils.show("作废成功");
        dialog!!.dismiss()
        RxBus.getDefault().post(RefreshSettleMsg())
    }

    /**
     * Replaces the whole list on each call rather than appending; a null list throws at list!!.
     */
    override fun setData(list: MutableList<SettlementBean.ListBean>?) {
        mData.clear()
        mData.addAll(list!!)
        mAdapter!!.notifyDataSetChanged()
    }

    private var mAdapter: CarrierSettlementDetailAdapter? = null
    private val mData = mutableListOf<SettlementBean.ListBean?>()
    /**
     * Reading this before init assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var detail: SettlementBean.ListBean
}
