/*
 * Shows one goods-supply entry that arrives serialized in the intent, with its material lines in a
 * list and the shipment facts in a footer under that list. init reads the entry and asks the
 * presenter for its lines, choosing the request by billType. The lines come back through
 * setRemarks or setLargeOrderRemarks, which append them to mData, the list the adapter shows. The
 * footer button sends the entry to checkPrice, and the answer comes back through setCheckPrice.
 * The int extra "type" decides both whether the button is shown and which offer screen
 * setCheckPrice opens.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.adapter.GoodsDetailAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CheckPriceResultBean
import com.jy.logistics.bean.GoodsSupplyBean
import com.jy.logistics.bean.GoodsSupplyDetailBean
import com.jy.logistics.bean.paiche_jihua.LargeOrderDetailBean
import com.jy.logistics.contract.GoodsDetailActivityContract
import com.jy.logistics.presenter.GoodsDetailActivityPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxActivityTool

class GoodsDetailActivity : BaseMvpActivity<GoodsDetailActivityPresenter>(), GoodsDetailActivityContract.View {


    /**
     * Assigned at the start of init and read later by the button listener, so nothing may touch it
     * before init runs.
     */
    private lateinit var detail: GoodsSupplyBean.ListBean
    private var mAdapter: GoodsDetailAdapter? = null
    /**
     * The same list backs the adapter and receives rows from both presenter callbacks, so each
     * callback adds to the rows already there.
     */
    private val mData: MutableList<GoodsSupplyBean.ListBean.DataDetailsEntitiesBean> = ArrayList()

    override fun initPresenter(): GoodsDetailActivityPresenter {
        return GoodsDetailActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // The cast fails if the "detail" extra is missing or holds another type.
        detail = intent.getSerializableExtra("detail") as GoodsSupplyBean.ListBean
        // billType 1 sends its result to setRemarks, and any other value sends its result to
        // setLargeOrderRemarks.
        if(1==detail.billType){
            mPresenter!!.getDetail(detail.shipId)
        }else{
            mPresenter!!.getLargeOrderDetail(detail.shipId)
        }
        if (mAdapter == null) {
            // This local shadows the field, and the next line copies it into the field so the
            // callbacks can reach it through mAdapter!!.
            val mAdapter = GoodsDetailAdapter(R.layout.item_goods, mData)
            this.mAdapter = mAdapter
            findViewById<RecyclerView>(R.id.rv_goods).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_goods).adapter = mAdapter
            findViewById<RecyclerView>(R.id.rv_goods).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_goods).isNestedScrollingEnabled = false
            val foot: View = View.inflate(this, R.layout.layout_goods_detail_foot, null)
            foot.findViewById<TextView>(com.jy.hypt.R.id.tv_takeAddress).text = detail.takeAddress
            foot.findViewById<TextView>(com.jy.hypt.R.id.tv_create_time).text = detail.shipCreatorTime
            // Dates longer than 10 characters are cut to their first 10, so a 19-character
            // timestamp keeps only its leading 10. Shorter values are shown unchanged.
            foot.findViewById<TextView>(com.jy.hypt.R.id.tv_upload_time).text = if (detail.takeGoodstime.length > 10) detail.takeGoodstime.toString()
                .subSequence(0, 10) else detail.takeGoodstime
            foot.findViewById<TextView>(com.jy.hypt.R.id.tv_unload_time).text = if (detail.arrivalTime.length > 10) detail.arrivalTime.toString()
                .subSequence(0, 10) else detail.arrivalTime
            foot.findViewById<TextView>(com.jy.hypt.R.id.tv_remark).text = detail.remarkUnloadPoint
            val btn_control: TextView = foot.findViewById(com.jy.hypt.R.id.tv_control)
            // Types 1 and 2 hide the button, and type 4 shows it with an orange background. Types
            // 0 and 3 show it only while shipStatus is 0. Any other type leaves the visibility set
            // in the layout.
            val field = intent.extras!!.getInt("type")
            if (field == 1 || field == 2) {
                btn_control.visibility = View.GONE
            } else if (field == 4) {
                btn_control.visibility = View.VISIBLE
                btn_control.text = "派车"
                btn_control.setBackgroundResource(R.drawable.bg_button_orange_4)
            } else if (field == 0 || field == 3) {
                btn_control.visibility = View.VISIBLE
                if (detail.shipStatus != 0)
                    btn_control.visibility = View.GONE
            }
            // A distributionMethod outside "0" to "3" leaves the footer text as the layout set it.
            when (detail.distributionMethod) {
                "0" -> foot.findViewById<TextView>(com.jy.hypt.R.id.tv_type).text = "自营配送"
                "1" -> foot.findViewById<TextView>(com.jy.hypt.R.id.tv_type).text = "承运商配送"
                "2" -> foot.findViewById<TextView>(com.jy.hypt.R.id.tv_type).text = "自提"
                "3" -> foot.findViewById<TextView>(com.jy.hypt.R.id.tv_type).text = "公司配送"
            }
            // Likewise, a paymentType outside 0 to 3 leaves the footer text unchanged.
            when (detail.paymentType) {
                0 -> foot.findViewById<TextView>(com.jy.hypt.R.id.tv_paytype).text = "回单付"
                1 -> foot.findViewById<TextView>(com.jy.hypt.R.id.tv_paytype).text = "月结"
                2 -> foot.findViewById<TextView>(com.jy.hypt.R.id.tv_paytype).text = "到付"
                3 -> foot.findViewById<TextView>(com.jy.hypt.R.id.tv_paytype).text = "现付"
            }
            btn_control.setOnClickListener {
                // The request's answer arrives in setCheckPrice, which opens a screen only for
                // types 0 and 3.
                mPresenter!!.checkPrice(detail)
            }
            mAdapter.addFooterView(foot)
            // position indexes mData, so a tap flips that row's isShow flag and redraws only that
            // row.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                mData[position].isShow = !mData[position].isShow
                mAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun getLayout(): Int = R.layout.activity_goodsdetail

    override fun getTitleStr(): String = "货源详情"
    override fun loadMore() {}
    override fun refreshData() {}
    /**
     * A promptStatus of 1 only shows the message, 2 asks for confirmation first, and 3 moves on at
     * once. Any other value does nothing, and a null value throws.
     */
    override fun setCheckPrice(value: CheckPriceResultBean?, bean: GoodsSupplyBean.ListBean?) {
        when (value!!.promptStatus) {
            1 -> EToastUtils.show(value.message)
            2 -> {
                SureCancelDialog(this, value.message, object : OnClickButton {
                    override fun onSure(dialog: SureCancelDialog) {
                        dialog.dismiss()
                        val bundle = Bundle()
                        bundle.putSerializable("detail", bean)
                        // Type 0 opens OfferPriceActivity and type 3 opens
                        // CarrierOfferPriceActivity. Any other type just closes the dialog,
                        // passing on the bean it received.
                        if (intent.extras!!.getInt("type") == 0)
                            RxActivityTool.skipActivity(this@GoodsDetailActivity, OfferPriceActivity::class.java, bundle)
                        else if (intent.extras!!.getInt("type") == 3)
                            RxActivityTool.skipActivity(this@GoodsDetailActivity, CarrierOfferPriceActivity::class.java, bundle)
                    }

                    override fun onCancel(dialog: SureCancelDialog) {
                        dialog.dismiss()
                    }
                }).show()
            }
            3 -> {
                val bundle = Bundle()
                bundle.putSerializable("detail", bean)
                if (intent.extras!!.getInt("type") == 0)
                    RxActivityTool.skipActivity(this@GoodsDetailActivity, OfferPriceActivity::class.java, bundle)
                else if (intent.extras!!.getInt("type") == 3)
                    RxActivityTool.skipActivity(this@GoodsDetailActivity, CarrierOfferPriceActivity::class.java, bundle)
            }
        }
    }

    var foot: View? = null
    /**
     * Each body entry becomes one list row. stowageQuantity is stored as prestowageQuantity,
     * detailInfo as receiptPlace and remarks as remark. An empty body returns early and leaves the
     * rows unchanged, and a null value throws.
     */
    override fun setRemarks(value: GoodsSupplyDetailBean?) {
        if(value!!.body.size==0){
            return
        }
        value.body.forEach {
            val bean = GoodsSupplyBean.ListBean.DataDetailsEntitiesBean()
            bean.marName = it.marName
            bean.marCode = it.marCode
            bean.marSpec = it.marSpec
            bean.marType = it.marType
            bean.measdocName = it.measdocName
            bean.prestowageQuantity = it.stowageQuantity
            bean.receiptPlace = it.detailInfo
            bean.remark = it.remarks

            mData.add(bean)
        }
        // The adapter receives the same list object that was just extended.
        mAdapter!!.setNewData(mData)
    }

    override fun setLargeOrderRemarks(largeOrderDetailBean: LargeOrderDetailBean?) {
        // Both !! operators throw if the bean or its list is null, and an empty list returns
        // without changing the rows.
        val largeOrderSupplyStowageList = largeOrderDetailBean!!.largeOrderSupplyStowageList!!
        if(largeOrderSupplyStowageList.size==0){
            return
        }
        // The rows are mapped the same way as in setRemarks, so both request kinds show the same
        // fields.
        largeOrderSupplyStowageList.forEach {
            val bean = GoodsSupplyBean.ListBean.DataDetailsEntitiesBean()
            bean.marName = it.marName
            bean.marCode = it.marCode
            bean.marSpec = it.marSpec
            bean.marType = it.marType
            bean.measdocName = it.measdocName
            bean.prestowageQuantity = it.stowageQuantity
            bean.receiptPlace = it.detailInfo
            bean.remark = it.remarks

            mData.add(bean)
        }
        mAdapter!!.setNewData(mData)
    }
}
