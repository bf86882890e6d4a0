/*
 * Shows one waybill's insurance status and lets the user buy a policy for it. The scan row opens
 * QRCodeActivity, and a RemoveSettleMsg event with a non-empty shipNo asks the presenter for that
 * order. When setDetail gets a detail, it fills the fields and stores the record id in shipId. The
 * buy row sends that id to the presenter's submit, and setBackSuccess clears the screen and resets
 * shipId. The companion object hands out one shared instance until it is destroyed.
 */
package com.jy.logistics.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.activity.QRCodeActivity
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.SettlementDetailBean
import com.jy.logistics.contract.HomeFragmentForPolicyBuyerContract
import com.jy.logistics.msg.RemoveSettleMsg
import com.jy.logistics.presenter.HomeFragmentForPolicyBuyerPresenter
import com.jy.logistics.toast.EToastUtils
import com.vondear.rxtool.RxActivityTool
import java.text.NumberFormat

/**
 * 保险购买方首页：扫码运单并购买保险
 */
class HomeFragmentForPolicyBuyer : BaseMvpFragment<HomeFragmentForPolicyBuyerPresenter>(), HomeFragmentForPolicyBuyerContract.View {
    override fun initPresenter(): HomeFragmentForPolicyBuyerPresenter {
        return HomeFragmentForPolicyBuyerPresenter()
    }

    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun init(savedInstanceState: Bundle?) {
        mRootView!!.findViewById<LinearLayout>(R.id.ll_sao).setOnClickListener {
            // Request code 123 marks this launch, so the scan result can be told apart when it
            // comes back.
            RxActivityTool.skipActivityForResult(activity, QRCodeActivity::class.java, 123)
        }
        mRootView!!.findViewById<LinearLayout>(R.id.ll_buy).setOnClickListener {
            // shipId stays empty until setDetail stores an id, and setBackSuccess empties it
            // again, so buying needs a freshly loaded waybill.
            if (shipId == "") {
                EToastUtils.show("请先扫码运单")
                return@setOnClickListener
            }
            mPresenter!!.submit(shipId)
        }


        // The subscription is tied to this fragment's view. An event whose shipNo is empty is
        // ignored, and a null event throws on t!!.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<RemoveSettleMsg?>() {
            override fun onEvent(t: RemoveSettleMsg?) {
                if (t!!.shipNo != "") {
                    mPresenter!!.getOrder(t.shipNo)
                }

            }
        })


    }


    override fun getLayout(): Int {
        return R.layout.fragment_home_buyer
    }

    override fun onError(throwable: Throwable) {
    }

    override fun setBackSuccess() {
        EToastUtils.show("设置成功")
        // Clears every field that setDetail fills and hides the buy row, so the finished waybill
        // can't be submitted a second time.
        mRootView!!.findViewById<TextView>(R.id.tv_ship_no).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_time).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_carnum).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_phone).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_weight).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_must).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_buy).text = ""
        mRootView!!.findViewById<LinearLayout>(R.id.ll_buy).visibility = View.GONE
        mRootView!!.findViewById<TextView>(R.id.tv_jiazhi).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_baoe).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_baofei).text = ""
        shipId = ""

    }

    override fun setDetail(value: SettlementDetailBean?) {
        if (value != null) {
            mRootView!!.findViewById<TextView>(R.id.tv_ship_no).text = value.shippingNo
            mRootView!!.findViewById<TextView>(R.id.tv_time).text = value.shippingDate
            mRootView!!.findViewById<TextView>(R.id.tv_carnum).text = value.archivesCarName
            mRootView!!.findViewById<TextView>(R.id.tv_phone).text = value.driverMoble
            mRootView!!.findViewById<TextView>(R.id.tv_weight).text = value.actualTotalQuantity.toString() + "吨"
            mRootView!!.findViewById<TextView>(R.id.tv_must).text = if (value.insuranceMark == 1) "是" else "否"
            // A null or empty policyNo both count as not yet bought, and only that case shows the
            // buy row.
            if (value.policyNo == null || value.policyNo == "") {
                //未购买
                mRootView!!.findViewById<TextView>(R.id.tv_buy).text = "未购买"
                mRootView!!.findViewById<LinearLayout>(R.id.ll_buy).visibility = View.VISIBLE
            } else {
                mRootView!!.findViewById<TextView>(R.id.tv_buy).text = "已购买"
                mRootView!!.findViewById<LinearLayout>(R.id.ll_buy).visibility = View.GONE
            }
            var nm = NumberFormat.getInstance()
            // With grouping off, a default-locale format of 12345.678 gives "12345.678" rather
            // than "12,345.678". A default NumberFormat keeps at most three fraction digits, so
            // 1.23456 shows as "1.235".
            nm.setGroupingUsed(false)
            mRootView!!.findViewById<TextView>(R.id.tv_jiazhi).text = nm.format(value.totalMaterialMoney).toString()+"元"
            var nm1 = NumberFormat.getInstance()
            nm1.setGroupingUsed(false)
            mRootView!!.findViewById<TextView>(R.id.tv_baoe).text = nm1.format(value.materialSumAmount).toString()+"元"
            var nm2 = NumberFormat.getInstance()
            nm2.setGroupingUsed(false)
            mRootView!!.findViewById<TextView>(R.id.tv_baofei).text = nm2.format(value.policySumAmount).toString()+"元"
            // The record id, not shippingNo, is stored here, because submit is called with this
            // value.
            shipId = value.id
        }


    }

    companion object {
        /**
         * Holds the one instance that newInstance returns, and onDestroy clears it.
         */
        private var homeFragmentForPolicyBuyer: HomeFragmentForPolicyBuyer? = null
        /**
         * Until that fragment is destroyed, every later call returns the same fragment, along with its shipId.
         */
        fun newInstance(): HomeFragmentForPolicyBuyer {
            if (homeFragmentForPolicyBuyer == null) {
                homeFragmentForPolicyBuyer = HomeFragmentForPolicyBuyer()
            }
            return homeFragmentForPolicyBuyer!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Compares by identity, so destroying some other instance leaves the cached one in place.
        if (homeFragmentForPolicyBuyer === this) {
            homeFragmentForPolicyBuyer = null
        }
    }

    /**
     * Shared by setDetail, which writes it, the buy click, which reads it, and setBackSuccess,
     * which resets it. An empty string means no waybill is loaded.
     */
    var shipId = ""
}
