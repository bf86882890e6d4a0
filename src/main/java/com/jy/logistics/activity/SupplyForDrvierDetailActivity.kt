/*
 * Shows the details of one goods supply entry passed in through the intent extras and fills the
 * remarks for its goods rows once the presenter answers. The init method reads the extras, asks
 * the presenter for the detail by ship id, and fills the shared mData list, the adapter and every
 * label. The presenter's answer reaches setRemarks, which writes into the same mData entries and
 * refreshes the adapter, so init must have run first.
 */
package com.jy.logistics.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.jy.logistics.R
import com.jy.logistics.adapter.SupplyForDrvierDetailAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.GoodsSupplyBean
import com.jy.logistics.bean.GoodsSupplyDetailBean
import com.jy.logistics.contract.SupplyForDrvierDetailActivityContract
import com.jy.logistics.presenter.SupplyForDrvierDetailActivityPresenter
import kotlinx.android.synthetic.main.activity_supply_driver_detail.*

class SupplyForDrvierDetailActivity : BaseMvpActivity<SupplyForDrvierDetailActivityPresenter>(), SupplyForDrvierDetailActivityContract.View {
    // Backs the adapter's rows. It starts as the entries of detail, and setRemarks later updates
    // those entries by position.
    private val mData = mutableListOf<GoodsSupplyBean.ListBean.DataDetailsEntitiesBean>()
    private var mAdapter: SupplyForDrvierDetailAdapter? = null
    private var detail: GoodsSupplyBean.ListBean? = null
    private var showSecond = false
    // Stays -1 until init reads the extras. Only 1 and 2 show the person and time rows.
    private var type = -1
    override fun initPresenter(): SupplyForDrvierDetailActivityPresenter {
        return SupplyForDrvierDetailActivityPresenter()
    }

    override fun loadMore() {

    }

    override fun getLayout(): Int {
        return R.layout.activity_supply_driver_detail
    }

    override fun refreData() {
    }

    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        setWhiteBar()
        // The extras must hold a serializable "detail" of this type. Without it, the !! or the
        // cast throws and the screen never loads.
        detail = intent.extras!!.getSerializable("detail") as GoodsSupplyBean.ListBean
        showSecond = intent.extras!!.getBoolean("showSecond")
        type = intent.extras!!.getInt("type")
        // The request goes out before mData is filled. The reply lands in setRemarks.
        mPresenter!!.getDetail(detail!!.shipId)
        mData.addAll(detail!!.dataDetailsEntities)
        // Builds the adapter only once, so init never attaches a second adapter to the list.
        if (mAdapter == null) {
            mAdapter = SupplyForDrvierDetailAdapter(R.layout.item_supply_driver_detail, mData, showSecond)
            rv_goods.layoutManager = LinearLayoutManager(this)
            rv_goods.adapter = mAdapter
            rv_goods.setHasFixedSize(true)
            // The list has nested scrolling off, so it scrolls with the page instead of by itself.
            rv_goods.isNestedScrollingEnabled = false
        }
        tv_shipNumber.text = detail!!.shipNumber
        tv_create_time.text = detail!!.shipCreatorTime
        tv_organize_name.text = detail!!.baseOrganizeName
        tv_total_weight.text = detail!!.totalHaulage.toString() + "吨"
        // distributionMethod is a string code from "0" to "3". Any other value leaves tv_type as
        // the layout set it, and paymentType below behaves the same way.
        when (detail!!.distributionMethod) {
            "0" -> {
                tv_type.text = "自营配送"
            }
            "1" -> {
                tv_type.text = "承运商配送"
            }
            "2" -> {
                tv_type.text = "自提"
            }
            "3" -> {
                tv_type.text = "公司配送"
            }
        }
        // Keeps only the first 10 characters: a 19-character value shows characters 0 to 9, and a
        // value of 10 or fewer shows in full.
        tv_upload_time.text = if (detail!!.takeGoodstime.length > 10) detail!!.takeGoodstime.subSequence(0, 10) else detail!!.takeGoodstime
        tv_unload_time.text = if (detail!!.arrivalTime.length > 10) detail!!.arrivalTime.subSequence(0, 10) else detail!!.arrivalTime
        tv_remark.text = detail!!.remarkUnloadPoint
        when (detail!!.paymentType) {
            0 -> {
                tv_paytype.text = "回单付"
            }
            1 -> {
                tv_paytype.text = "月结"
            }
            2 -> {
                tv_paytype.text = "到付"
            }
            3 -> {
                tv_paytype.text = "现付"
            }
        }
        when (detail!!.accepType) {
            1 -> {
                tv_accepType.text = "一口价"
                tv_accepType_money.text = "一口价总额"
                tv_people_type.text = "抢单人"
            }
            2 -> {
                tv_accepType.text = "参考价"
                tv_accepType_money.text = "参考价总额"
                tv_people_type.text = "报价人"
            }
        }
        tv_money.text = detail!!.unitPrice.toString() + "元"
        tv_money_money.text = detail!!.totalAmount.toString() + "元"
        // When publicLabelMark is 1, the own-amount row and its divider are hidden. Any other
        // value shows them.
        if (detail!!.publicLabelMark == 1) {
            ll_money_my.visibility = View.GONE
            view_money_my.visibility = View.GONE
        } else {
            ll_money_my.visibility = View.VISIBLE
            view_money_my.visibility = View.VISIBLE
        }
        // A robAmount of exactly 0.0 shows the placeholder text instead of "0.0元".
        tv_money_my.text = if (detail!!.robAmount == 0.0) {
            "暂未报价"
        } else {
            detail!!.robAmount.toString() + "元"
        }
        // For types 1 and 2, the person row always shows. The time row shows for accepType 1, and
        // for other accepTypes only when publicLabelMark is 0.
        if (type == 2 || type == 1) {
            ll_people.visibility = View.VISIBLE
            view_people.visibility = View.VISIBLE
            tv_people.text = detail!!.grabUserName
            if (detail!!.accepType == 1) {
                ll_time_my.visibility = View.VISIBLE
                view_time_my.visibility = View.VISIBLE
                tv_time_my.text = detail!!.gtabLastModifyTime
            } else {
                if (detail!!.publicLabelMark == 0) {
                    tv_time_my.text = detail!!.gtabLastModifyTime
                    ll_time_my.visibility = View.VISIBLE
                    view_time_my.visibility = View.VISIBLE
                } else {
                    ll_time_my.visibility = View.GONE
                    view_time_my.visibility = View.GONE
                }
            }
        } else {
            ll_people.visibility = View.GONE
            view_people.visibility = View.GONE
            ll_time_my.visibility = View.GONE
            view_time_my.visibility = View.GONE
        }
    }

    override fun getTitleStr(): String {
        return "货源详情"
    }

    override fun onError(throwable: Throwable) {
    }

    // Copies each body entry's remarks onto the mData entry at the same position, then redraws. An
    // empty body returns early, and a null value throws at the !!.
    override fun setRemarks(value: GoodsSupplyDetailBean?) {
        if (value!!.body.size == 0) return
        for (bodyBean in value.body) {
            val index = value.body.indexOf(bodyBean)
            mData[index].remark = bodyBean.remarks
        }
        // Refreshes every row, because any number of entries may have changed.
        mAdapter!!.notifyDataSetChanged()

    }
}
