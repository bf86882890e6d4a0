/*
 * Shows the details of one goods supply entry for a driver, filling the screen from a serialized
 * bean passed in the launching intent. In init the entry's detail rows go into mData, which is
 * shown through a RecyclerView adapter. Fixed fields are written to text views, with numeric or
 * string codes turned into labels. init also asks the presenter for details by shipId. The
 * presenter answers through setRemarks, which copies remarks into the rows already in mData by
 * position and refreshes the adapter.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jy.logistics.R
import com.jy.logistics.adapter.SupplyForDriverDetailAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.GoodsSupplyBean
import com.jy.logistics.bean.GoodsSupplyDetailBean
import com.jy.logistics.contract.SupplyForDrvierDetailActivityContract
import com.jy.logistics.presenter.SupplyForDriverDetailActivityPresenter

class SupplyForDriverDetailActivity : BaseMvpActivity<SupplyForDriverDetailActivityPresenter>(),
    SupplyForDrvierDetailActivityContract.View {
    /**
     * Assigned from the intent in init; reading it before then throws.
     */
    private lateinit var detail: GoodsSupplyBean.ListBean
    /**
     * Stays -1 until init; only 1 and 2 show the person and time rows, and any other value hides
     * them.
     */
    private var type = -1
    /**
     * Passed unchanged to the adapter, which decides how it affects each row.
     */
    private var showSecond = false
    private var mAdapter: SupplyForDriverDetailAdapter? = null
    /**
     * The same list instance is handed to the adapter, so setRemarks can edit its entries in place
     * and then just notify.
     */
    private val mData: MutableList<GoodsSupplyBean.ListBean.DataDetailsEntitiesBean> = ArrayList()
    override fun refreshData() {}
    override fun loadMore() {}
    override fun getLayout(): Int {
        return R.layout.activity_supply_driver_detail
    }

    override fun getTitleStr(): String {
        return "货源详情"
    }

    override fun initPresenter(): SupplyForDriverDetailActivityPresenter {
        return SupplyForDriverDetailActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        setWhiteBar()
        // Fails at once if the "detail" extra is missing, because the cast targets a non-null
        // type.
        detail = intent.getSerializableExtra("detail") as GoodsSupplyBean.ListBean
        // The extras bundle must exist; a missing key reads as false here and as 0 for "type",
        // which falls into the hide branch below.
        showSecond = intent.extras!!.getBoolean("showSecond")
        type = intent.extras!!.getInt("type")
        (mPresenter as SupplyForDriverDetailActivityPresenter).getDetail(detail.shipId)
        mData.addAll(detail.dataDetailsEntities)
        // Keeps the adapter to a single instance, so later notifications reach the list already
        // attached.
        if (mAdapter == null) {
            mAdapter = SupplyForDriverDetailAdapter(R.layout.item_supply_driver_detail, mData, showSecond)
            val manager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_goods).layoutManager = manager
            findViewById<RecyclerView>(R.id.rv_goods).adapter = mAdapter
            findViewById<RecyclerView>(R.id.rv_goods).setHasFixedSize(true)
            // Stops the list scrolling on its own, so it moves with its enclosing layout.
            findViewById<RecyclerView>(R.id.rv_goods).isNestedScrollingEnabled = false
        }
        findViewById<TextView>(R.id.tv_shipNumber).text = detail.shipNumber
        findViewById<TextView>(R.id.tv_create_time).text = detail.shipCreatorTime
        findViewById<TextView>(R.id.tv_organize_name).text = detail.baseOrganizeName
        findViewById<TextView>(R.id.tv_total_weight).text = "${detail.totalHaulage}吨"
        //配送方式:0为自营配送，1为承运商配送，2为自提，3为公司配送
        if (detail.distributionMethod != null) {
            // Any code other than "0" to "3" leaves whatever text the layout already had.
            when (detail.distributionMethod) {
                "0" -> findViewById<TextView>(R.id.tv_type).text = "自营配送"
                "1" -> findViewById<TextView>(R.id.tv_type).text = "承运商配送"
                "2" -> findViewById<TextView>(R.id.tv_type).text = "自提"
                "3" -> findViewById<TextView>(R.id.tv_type).text = "公司配送"
            }
        }
        // Keeps only the first 10 characters of longer values; for example, a 19-character value
        // shows characters 0 to 9, and 10 or fewer are shown whole.
        findViewById<TextView>(R.id.tv_upload_time).text = if (detail.takeGoodstime.length > 10) detail.takeGoodstime.toString().subSequence(0, 10) else detail.takeGoodstime
        findViewById<TextView>(R.id.tv_unload_time).text = if (detail.arrivalTime.length > 10) detail.arrivalTime.toString().subSequence(0, 10) else detail.arrivalTime
        findViewById<TextView>(R.id.tv_remark).text = detail.remarkUnloadPoint
        //0:回单付，1:月结，2:到付，3:现付
        when (detail.paymentType) {
            0 -> findViewById<TextView>(R.id.tv_paytype).text = "回单付"
            1 -> findViewById<TextView>(R.id.tv_paytype).text = "月结"
            2 -> findViewById<TextView>(R.id.tv_paytype).text = "到付"
            3 -> findViewById<TextView>(R.id.tv_paytype).text = "现付"
        }
        //抢单类型
        when (detail.accepType) {
            1 -> {
                findViewById<TextView>(R.id.tv_accepType).text = "一口价"
                findViewById<TextView>(R.id.tv_accepType_money).text = "一口价总额"
                findViewById<TextView>(R.id.tv_people_type).text = "抢单人"
            }
            2 -> {
                findViewById<TextView>(R.id.tv_accepType).text = "参考价"
                findViewById<TextView>(R.id.tv_accepType_money).text = "参考价总额"
                findViewById<TextView>(R.id.tv_people_type).text = "报价人"
            }
        }
        findViewById<TextView>(R.id.tv_money).text = "${detail.unitPrice}元"
        findViewById<TextView>(R.id.tv_money_money).text = "${detail.totalAmount}元"
        // Only a mark of exactly 1 hides the own-quote row; null or any other value shows it.
        if (detail.publicLabelMark != null && detail.publicLabelMark == 1) {
            findViewById<LinearLayout>(R.id.ll_money_my).visibility = View.GONE
            findViewById<View>(R.id.view_money_my).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_money_my).visibility = View.VISIBLE
            findViewById<View>(R.id.view_money_my).visibility = View.VISIBLE
        }
        // An exact 0.0 shows the "no quote yet" text; any other amount, even a tiny one, is shown
        // with the currency unit.
        findViewById<TextView>(R.id.tv_money_my).text = if (detail.robAmount == 0.0) "暂未报价" else "${detail.robAmount}元"
        when (type) {
            1, 2 -> {
                findViewById<LinearLayout>(R.id.ll_people).visibility = View.VISIBLE
                findViewById<View>(R.id.view_people).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_people).text = detail.grabUserName
                // With accepType 1 the time row is always shown. Otherwise it appears only when
                // publicLabelMark is 0, so null or 1 hides it.
                if (detail.accepType == 1) {
                    findViewById<LinearLayout>(R.id.ll_time_my).visibility = View.VISIBLE
                    findViewById<View>(R.id.view_time_my).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_time_my).text = detail.gtabLastModifyTime
                } else {
                    if (detail.publicLabelMark != null && detail.publicLabelMark == 0) {
                        findViewById<TextView>(R.id.tv_time_my).text = detail.gtabLastModifyTime
                        findViewById<LinearLayout>(R.id.ll_time_my).visibility = View.VISIBLE
                        findViewById<View>(R.id.view_time_my).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.ll_time_my).visibility = View.GONE
                        findViewById<View>(R.id.view_time_my).visibility = View.GONE
                    }
                }
            }
            else -> {
                findViewById<LinearLayout>(R.id.ll_people).visibility = View.GONE
                findViewById<View>(R.id.view_people).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_time_my).visibility = View.GONE
                findViewById<View>(R.id.view_time_my).visibility = View.GONE
            }
        }
    }

    /**
     * Receives the presenter's detail result and matches each body entry to the row at the same
     * position in mData.
     */
    override fun setRemarks(value: GoodsSupplyDetailBean) {
        // An empty result returns early and skips the refresh.
        if (value.body.size == 0)
            return
        for (bean in value.body) {
            // indexOf returns the first element equal to bean, so a bean equal to an earlier one
            // writes to that earlier row.
            val index = value.body.indexOf(bean)
            // mData must hold at least as many rows as body has entries, or this throws an
            // out-of-range error.
            mData[index].remark = bean.remarks
        }
        // Relies on init having created the adapter first.
        mAdapter!!.notifyDataSetChanged()
    }

}
