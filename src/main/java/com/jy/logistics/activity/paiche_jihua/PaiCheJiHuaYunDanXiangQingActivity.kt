/*
 * Shows one bill that the presenter fetches for the "id" intent extra, with header fields in text
 * views and its supply stowage lines in an expandable RecyclerView. init requests the detail first
 * and builds the list second. setDetail, the presenter's callback, dereferences mAdapter, so it
 * relies on initRv having created the adapter. Each reload replaces the contents of mData in
 * place, which is the same list the adapter was given.
 */
package com.jy.logistics.activity.paiche_jihua

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jy.logistics.R
import com.jy.logistics.adapter.paiche_jihua.PaiCheJiHuaYunDanXiangQingAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaYunDanXiangQingBean
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaYunDanXiangQingBean.LargeOrderSupplyStowageListBean
import com.jy.logistics.contract.paiche_jihua.PaiCheJiHuaYunDanXiangQingContract
import com.jy.logistics.presenter.paiche_jihua.PaiCheJiLuYunDanXiangQingActivityPresenter
import kotlinx.android.synthetic.main.activity_paiche_jihua_yundan_xiangqing.*

class PaiCheJiHuaYunDanXiangQingActivity :
    BaseMvpActivity<PaiCheJiLuYunDanXiangQingActivityPresenter>(), PaiCheJiHuaYunDanXiangQingContract.View {

    private var mAdapter: PaiCheJiHuaYunDanXiangQingAdapter? = null
    private var mData: MutableList<LargeOrderSupplyStowageListBean> =
        mutableListOf()
    private var billId: String = ""

    override fun init(savedInstanceState: Bundle?) {
        // If the extra is missing, getStringExtra gives null, and toString on that yields the text
        // "null", which is then sent as the id.
        billId = intent.getStringExtra("id").toString()
        mPresenter!!.getDetail(billId)
        initRv()
    }

    private fun initRv() {
        // The null check runs the setup once, so a repeat call adds no second footer or click
        // listener.
        if (mAdapter == null) {
            mAdapter = PaiCheJiHuaYunDanXiangQingAdapter(R.layout.item_settlement_goods, mData)

            rv_goods.layoutManager = LinearLayoutManager(this)
            rv_goods.adapter = mAdapter
            rv_goods.setHasFixedSize(true)

            rv_goods.isNestedScrollingEnabled = false
            val footView: View = View.inflate(this, R.layout.layout_goods_detail_foot, null)

            mAdapter!!.addFooterView(footView)
            // 点击条目切换展开状态
            mAdapter!!.setOnItemClickListener { _, _, i ->
                mData[i].isShow = !mData[i].isShow
                // A tap flips that row's isShow flag and rebinds only that position, so each row
                // expands and collapses on its own.
                mAdapter!!.notifyItemChanged(i)
            }
        }
    }

    override fun setDetail(value: PaiCheJiHuaYunDanXiangQingBean?) {
        tv_bill_num.text = value!!.largeOrderNo
        tv_org.text = value.baseOrganizeName
        // Clearing and refilling keeps the list instance the adapter holds, so
        // notifyDataSetChanged shows the new rows; a null value would already have thrown at the
        // !! above.
        mData.clear()
        mData.addAll(value.largeOrderSupplyStowageList)
        mAdapter!!.notifyDataSetChanged()
        tv_create_time.text = value.largeOrderDate
        tv_takeAddress.text = value.pickUpAddress
        tv_upload_time.text = value.requiredPickUpDate
        tv_unload_time.text = value.requiredDeliveryDate
        // Codes 0 to 3 map to labels; for example, 1 gives "承运商配送". Any other code leaves
        // tv_type's earlier text unchanged, and paymentType below follows the same rule.
        when (value.distributionMethod) {
            0 -> {
                tv_type.text = "自营配送"
            }
            1 -> {
                tv_type.text = "承运商配送"
            }
            2 -> {
                tv_type.text = "自提"
            }
            3 -> {
                tv_type.text = "公司配送"
            }
        }
        when (value.paymentType) {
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
        tv_remark.text = value.remarks
        tv_control.text = "派车"
        tv_control.setBackgroundResource(R.drawable.bg_button_orange_4)

        tv_control.setOnClickListener {

        }
    }

    override fun initPresenter(): PaiCheJiLuYunDanXiangQingActivityPresenter {
        return PaiCheJiLuYunDanXiangQingActivityPresenter()
    }

    override fun getLayout() = R.layout.activity_paiche_jihua_yundan_xiangqing

    override fun getTitleStr() = "运单详情"

    override fun refreshData() {
    }

    override fun loadMore() {
    }

}
