/*
 * Loads one settlement record by the "id" extra and shows it: a goods list in a RecyclerView under
 * a collapsible header, plus the summary fields. init builds the adapter and header once and then
 * asks the presenter for the order. The presenter delivers the result to setData, which replaces
 * the list contents and fills the labels. mData is the backing list shared with the adapter, so
 * setData changes it in place rather than swapping in a new list.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jy.logistics.R
import com.jy.logistics.adapter.SettlementDetailAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.SettlementDetailBean
import com.jy.logistics.contract.SettlementDetailActivityContract
import com.jy.logistics.presenter.SettlementDetailActivityPresenter
import kotlinx.android.synthetic.main.activity_settlement_detail.*
import kotlinx.android.synthetic.main.layout_settlement_detail_head.*
import java.text.DecimalFormat

class SettlementDetailActivity : BaseMvpActivity<SettlementDetailActivityPresenter>(),SettlementDetailActivityContract.View {

    private var mAdapter:SettlementDetailAdapter?=null
    /**
     * The adapter holds this same list instance, so it is cleared and refilled but never
     * reassigned.
     */
    private val mData:MutableList<SettlementDetailBean.BodyBean> = arrayListOf()
    private var id_2:String = ""

    override fun initPresenter(): SettlementDetailActivityPresenter {
        return SettlementDetailActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_settlement_detail
    }

    override fun getTitleStr(): String {
        return "结算详情"
    }

    override fun loadMore() {
    }

    override fun refreshData() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing extra becomes the string "null" through toString, and that string is what gets
        // sent to the presenter.
        id_2 = intent.getStringExtra("id").toString()

        // The guard keeps the adapter and header setup from running twice if init is called again.
        if (mAdapter==null){
            mAdapter= SettlementDetailAdapter(R.layout.item_settlement_goods, mData)
            val manager = LinearLayoutManager(this)
            rv_goods.layoutManager = manager
            rv_goods.adapter = mAdapter
            rv_goods.setHasFixedSize(true)
            // Nested scrolling is turned off so the list scrolls together with its surrounding
            // container instead of on its own.
            rv_goods.isNestedScrollingEnabled = false


            var headView = View.inflate(this, R.layout.layout_settlement_detail_head,null)
            var mLayoutTitle = headView.findViewById<LinearLayout>(R.id.ll_goods_title)
            var mLayoutDetail = headView.findViewById<LinearLayout>(R.id.ll_detail)
            var mIvArrow = headView.findViewById<ImageView>(R.id.iv_arrow)
            // Tapping the title row toggles the detail section, and the arrow image changes to
            // match its visibility.
            mLayoutTitle.setOnClickListener {
                if (mLayoutDetail.visibility==View.GONE) {
                    mLayoutDetail.visibility=View.VISIBLE
                    mIvArrow.setImageResource(R.mipmap.icon_down_arrow_2)
                }else {
                    mLayoutDetail.visibility=View.GONE
                    mIvArrow.setImageResource(R.mipmap.icon_right_arrow)
                }
            }
            mAdapter!!.addHeaderView(headView)

            // the header occupies adapter position 0, so list items are shifted by one
            mAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                mData[position].isShow = !mData[position].isShow
                mAdapter!!.notifyItemChanged(position+1)
            }
        }

        // The request goes out after the adapter exists, because setData assumes mAdapter is
        // non-null.
        mPresenter!!.getOrder(id_2)


    }

    /**
     * A null value throws at the assertion. The body list fully replaces the previous rows before
     * the header labels are filled.
     */
    override fun setData(value: SettlementDetailBean?) {
        mData.clear()
        mData.addAll(value!!.body)
        mAdapter!!.notifyDataSetChanged()
        // Payment types outside 0 to 3 leave tv_zhongbiao unchanged. The same applies to
        // distributionMethod below.
        when(value.paymentType){
            0 -> tv_zhongbiao.text = "回单付"
            1 -> tv_zhongbiao.text = "月结"
            2 -> tv_zhongbiao.text = "到付"
            3 -> tv_zhongbiao.text = "现付"
        }
        // This uses plain Double.toString, so 12345.5 shows as "12345.5元" here even though the
        // total below is grouped and fixed to two decimals.
        tv_money.text = value.actualAccountMoney.toString()+"元"
        // Only stepState 3 shows the affirmative label. Every other state shows the negative one.
        tv_status.text = if(value.stepState==3){
            "是"
        }else{
            "否"
        }
        tv_baseOrganize.text = value.baseOrganizeName
        tv_shippingNo.text = value.shippingNo
        when(value.distributionMethod){
            0 -> tv_send_type.text = "自营配送"
            1 -> tv_send_type.text = "承运商配送"
            2 -> tv_send_type.text = "自提"
            3 -> tv_send_type.text = "公司配送"
        }
        tv_ship_date.text = value.shippingDate
        tv_car.text = value.archivesCarName
        tv_driver.text = value.archivesDriverName
        tv_phone.text = value.driverMoble
        tv_requiredPickUpDate.text = value.requiredPickUpDate
        tv_requiredDeliveryDate.text = value.requiredDeliveryDate
        // Zero shows as a bare "0" without unit; 0.5 prints "0.50元" and 12345.5 prints "12,345.50元".
        tv_total_money.text = if (value.actualAccountMoney==0.0){
            "0"
        }else{
            val format = DecimalFormat("#,##0.00")
            format.format(value.actualAccountMoney).toString()+"元"
        }
        // The quantity is printed with Double.toString and a fixed unit suffix, with no rounding.
        tv_actualTotalQuantity.text = value.actualTotalQuantity.toString()+"吨"
    }

}
