/*
 * Builds a settlement draft from waybills received in a sticky JieSuanMsg and submits it through
 * the presenter. The sticky subscription fills mData, then init sums weight and money, works out
 * the shipping date range and fills the header from the first waybill. The adapter shows mData
 * itself, so removing a row edits the same list, posts a RemoveSettleMsg and recomputes every
 * total. On success a RefreshSettleMsg is posted and the screen closes.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.adapter.SettlementAdapterNew
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.SettlementBean
import com.jy.logistics.contract.SettlementListActivityContract
import com.jy.logistics.msg.JieSuanMsg
import com.jy.logistics.msg.RefreshSettleMsg
import com.jy.logistics.msg.RemoveSettleMsg
import com.jy.logistics.presenter.SettlementListActivityPresenter
import com.jy.logistics.util.MyTimeUtil
import com.jy.logistics.util.toast.EToastUtils
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.RxTimeTool

import java.text.DecimalFormat

class SettlementListActivity : BaseMvpActivity<SettlementListActivityPresenter>(),SettlementListActivityContract.View {

    /**
     * The adapter displays this same list instance, so removeAt here changes what is displayed
     * once notifyDataSetChanged runs; it is also the list passed to addSettle.
     */
    private var mData = mutableListOf<SettlementBean.ListBean>()

    private var startTime = ""
    private var endTime = ""

    /**
     * Running totals, always rebuilt by summing every waybill in mData from zero; addSettle
     * receives these values, not ones recalculated from the list.
     */
    private var money: Double = 0.0
    private var weight: Double = 0.0
    private val FAST_CLICK_DELAY_TIME = 2000
    private var lastClickTime: Long = 0

    override fun initPresenter(): SettlementListActivityPresenter {
        return SettlementListActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_settlement_list
    }

    override fun loadMore() {

    }

    override fun refreshData() {

    }

    override fun getTitleStr(): String? {
        return "结算单"
    }

    /**
     * initRxBus must run first because the code below reads mData[0] straight away, so it relies
     * on the sticky message having already put at least one waybill into mData.
     */
    override fun init(savedInstanceState: Bundle?) {
        initRxBus()
        findViewById<TextView>(R.id.tv_zuofei).visibility = View.GONE
        // Both bounds start from the first waybill. An earlier date replaces startTime when the
        // comparison returns -1, and a later date replaces endTime when it returns 1.
        startTime = mData[0].shippingDate
        endTime = mData[0].shippingDate
        for (bean in mData) {
            weight += bean.actualTotalQuantity
            money += bean.actualAccountTaxMoney

            if (MyTimeUtil.getTimeCompareSize(startTime, bean.shippingDate, "yyyy-MM-dd") == -1) {
                startTime = bean.shippingDate
            }
            if (MyTimeUtil.getTimeCompareSize(endTime, bean.shippingDate, "yyyy-MM-dd") == 1) {
                endTime = bean.shippingDate
            }
        }
        // Weight is shown through plain toString with no grouping, so 12.5 shows as "12.5", unlike
        // the money field below.
        findViewById<TextView>(R.id.tv_total_weight).text = weight.toString()
        findViewById<TextView>(R.id.tv_total_num).text = "${mData.size}"
        // Zero is shown as "0". For example, 0.5 shows as "0.50" and 1234.5 as "1,234.50".
        findViewById<TextView>(R.id.tv_total_money).text =
            if (money == 0.0) "0" else DecimalFormat("#,##0.00").format(money)
        findViewById<TextView>(R.id.tv_time).text = "$startTime~$endTime"
        findViewById<TextView>(R.id.tv_settle_time).text = RxTimeTool.getCurTimeString()
        findViewById<TextView>(R.id.tv_org).text = mData[0].freightBearOrganizeName
        findViewById<TextView>(R.id.tv_department).text = mData[0].freightBearDeptName

        // Any tranType other than 1 shows the second label.
        if(mData[0].tranType==1){
            findViewById<TextView>(R.id.tv_jiaoyi_leixing).text = "化工"
        }else{
            findViewById<TextView>(R.id.tv_jiaoyi_leixing).text = "化肥"
        }
        findViewById<TextView>(R.id.tv_settle_num).text = "结算单号  未生成"
        // 初始化
        if (mAdapter == null) {
            mAdapter = SettlementAdapterNew(R.layout.item_settlement_new, mData,0)
            val linearLayoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rclView).layoutManager = linearLayoutManager
            findViewById<RecyclerView>(R.id.rclView).adapter = mAdapter
            findViewById<RecyclerView>(R.id.rclView).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rclView).isNestedScrollingEnabled = false
            // The empty layout appears once the last waybill has been removed from mData.
            mAdapter!!.setEmptyView(
                R.layout.layout_empty,
                findViewById<RecyclerView>(R.id.rclView) as ViewGroup
            )
            mAdapter!!.setOnItemChildClickListener { adapter, view, i ->
                when (view.id) {
                    R.id.tv_remove_form -> {
                        // The message is posted before removeAt because afterwards index i would
                        // point at the next waybill, or past the end of the list.
                        RxBus.getDefault().post(RemoveSettleMsg().apply { this.shipNo=mData[i].shippingNo })
                        mData.removeAt(i)
                        mAdapter!!.notifyDataSetChanged()
                        // Both totals are reset so the loop rebuilds them from the remaining
                        // waybills; if none remain, weight shows "0.0" and money shows "0".
                        weight = 0.0
                        money = 0.0
                        // the date range is recomputed from the remaining waybills
                        if (mData.isNotEmpty()) {
                            startTime = mData[0].shippingDate
                            endTime = mData[0].shippingDate
                        }
                        for (bean in mData) {
                            weight += bean.actualTotalQuantity
                            money += bean.actualAccountTaxMoney

                            if (MyTimeUtil.getTimeCompareSize(startTime, bean.shippingDate, "yyyy-MM-dd") == -1) {
                                startTime = bean.shippingDate
                            }
                            if (MyTimeUtil.getTimeCompareSize(endTime, bean.shippingDate, "yyyy-MM-dd") == 1) {
                                endTime = bean.shippingDate
                            }
                        }
                        findViewById<TextView>(R.id.tv_total_weight).text = weight.toString()
                        findViewById<TextView>(R.id.tv_total_num).text = "${mData.size}"
                        findViewById<TextView>(R.id.tv_total_money).text =
                            if (money == 0.0) "0" else DecimalFormat("#,##0.00").format(money)
                        findViewById<TextView>(R.id.tv_time).text = "$startTime~$endTime"
                    }
                }
            }
        }

        findViewById<TextView>(R.id.tv_sure).setOnClickListener(View.OnClickListener {
            // An empty list is rejected before the double-tap guard, so this check does not update
            // lastClickTime.
            if (mData.size == 0) {
                EToastUtils.show("请添加运单")
                return@OnClickListener
            }
            // For example, a tap at t=0 submits and sets lastClickTime; a tap at t=1500 ms is
            // ignored; a tap at t=2100 ms submits again. Because lastClickTime starts at 0, the
            // first tap always passes.
            if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                mPresenter!!.addSettle(weight,RxSPTool.getString(this, "identity"),mData,money)
                lastClickTime = System.currentTimeMillis()
            }
        });

    }

    private var mAdapter: SettlementAdapterNew? = null

    private fun initRxBus() {
        // A sticky subscription also receives a JieSuanMsg that was posted before this screen
        // opened, and addAll appends to whatever mData already holds.
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<JieSuanMsg>() {
            override fun onEvent(msg: JieSuanMsg) {
                mData.addAll(msg.list)
            }
        })
    }

    /**
     * The refresh message is posted before finish() so that other subscribers can reload their
     * settlement lists.
     */
    override fun setAddSuccess() {
        EToastUtils.show("创建成功")
        RxBus.getDefault().post(RefreshSettleMsg())
        finish()
    }

}
