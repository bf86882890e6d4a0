/*
 * Shows one shipping order so the user can buy insurance for it. The scan button opens
 * QRCodeActivity for a result with request code 123. A RemoveSettleMsg event on RxBus with a
 * non-empty shipNo asks the presenter for that order, and setDetail then fills the fields and
 * stores the order id in shipId. The buy button submits shipId to the presenter, and
 * setBackSuccess clears every field and resets shipId to empty.
 */
package com.jy.logistics.fragment.approle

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
import com.jy.logistics.util.toast.EToastUtils
import com.vondear.rxtool.RxActivityTool
import java.text.NumberFormat

//保险购买
class HomeFragmentForPolicyBuyer :
    BaseMvpFragment<HomeFragmentForPolicyBuyerPresenter?>(),
    HomeFragmentForPolicyBuyerContract.View {


    /**
     * An empty string means no order is loaded. setDetail sets it to the order's id,
     * setBackSuccess resets it, and the buy click checks it before submitting.
     */
    var shipId = ""


    companion object {
        /**
         * Passing "activity" as type shows the back button. Any other value hides it.
         */
        fun newInstance(type: String): HomeFragmentForPolicyBuyer {
            val homeFragmentSettleRange = HomeFragmentForPolicyBuyer()
            val args = Bundle()
            args.putString("type", type)
            homeFragmentSettleRange.arguments = args
            return homeFragmentSettleRange
        }
    }

    override fun initPresenter(): HomeFragmentForPolicyBuyerPresenter? {
        return HomeFragmentForPolicyBuyerPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        setLeftBack()

        mRootView!!.findViewById<LinearLayout>(R.id.ll_sao).setOnClickListener {
            RxActivityTool.skipActivityForResult(activity, QRCodeActivity::class.java, 123)
        }

        mRootView!!.findViewById<LinearLayout>(R.id.ll_buy).setOnClickListener {
            // Guards against submitting before any order has been loaded, for example after
            // setBackSuccess has cleared shipId.
            if(shipId==""){
                EToastUtils.show("请先扫码运单")
            }else{
                mPresenter!!.submit(shipId)
            }
        }

        // Subscribed with this fragment as tag, so it lives as long as this view. Only a
        // non-empty shipNo loads an order, and a null event throws at t!!.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<RemoveSettleMsg?>() {
            override fun onEvent(t: RemoveSettleMsg?) {
                if ("" != t!!.shipNo) {
                    mPresenter!!.getOrder(t.shipNo)
                }
            }
        })

    }


    private fun setLeftBack() {
        // requireArguments throws if the fragment was built without newInstance, because then no
        // arguments bundle exists.
        if ("activity" == requireArguments().getString("type")) {
            // activity类型打开时显示左边返回按钮
            mRootView!!.findViewById<LinearLayout>(R.id.left_ll).visibility = View.VISIBLE
        } else {
            // fragment类型打开时隐藏左边返回按钮
            mRootView!!.findViewById<LinearLayout>(R.id.left_ll).visibility = View.GONE
        }
        // The listener is attached even when the row is GONE. It finishes the host activity, not
        // just this fragment.
        mRootView!!.findViewById<LinearLayout>(R.id.left_ll).setOnClickListener(View.OnClickListener { requireActivity().finish() })
    }


    override fun refreshData() {

    }

    override fun loadMore() {

    }

    /**
     * Returns the screen to its empty state and hides ll_buy. Because shipId is reset too, a
     * second tap on buy shows the scan prompt instead of submitting the same order again.
     */
    override fun setBackSuccess() {
        EToastUtils.show("设置成功")

        mRootView!!.findViewById<TextView>(R.id.tv_ship_no).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_time).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_carnum).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_phone).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_weight).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_must).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_buy).text = ""
        mRootView!!.findViewById<LinearLayout>(R.id.ll_buy).visibility =View.GONE
        mRootView!!.findViewById<TextView>(R.id.tv_jiazhi).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_baoe).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_baofei).text = ""

        shipId =""

    }

    /**
     * A null value leaves the previous order's display and shipId untouched.
     */
    override fun setDetail(value: SettlementDetailBean?) {
        if(value!=null){
            mRootView!!.findViewById<TextView>(R.id.tv_ship_no).text = value.shippingNo
            mRootView!!.findViewById<TextView>(R.id.tv_time).text = value.shippingDate
            mRootView!!.findViewById<TextView>(R.id.tv_carnum).text = value.archivesCarName
            mRootView!!.findViewById<TextView>(R.id.tv_phone).text = value.driverMoble
            mRootView!!.findViewById<TextView>(R.id.tv_weight).text = value.actualTotalQuantity.toString() + "吨"
            mRootView!!.findViewById<TextView>(R.id.tv_must).text = if (value.insuranceMark == 1) "是" else "否"
            // The buy row is offered only when the policy number is null or empty, so an order
            // that is already insured cannot be submitted again from here.
            if (value.policyNo == null || "" == value.policyNo) {
                mRootView!!.findViewById<TextView>(R.id.tv_buy).text = "未购买"
                mRootView!!.findViewById<LinearLayout>(R.id.ll_buy).visibility =View.VISIBLE
            } else {
                mRootView!!.findViewById<TextView>(R.id.tv_buy).text = "已购买"
                mRootView!!.findViewById<LinearLayout>(R.id.ll_buy).visibility =View.GONE
            }

            // Grouping is turned off so 12345.6 shows as "12345.6元" instead of "12,345.6元". The
            // default instance still rounds to three fraction digits and uses the device locale's
            // decimal separator, so 1.23456 becomes "1.235元".
            mRootView!!.findViewById<TextView>(R.id.tv_jiazhi).text = NumberFormat.getInstance().apply {
                isGroupingUsed = false
            }.format(value.totalMaterialMoney) + "元"
            mRootView!!.findViewById<TextView>(R.id.tv_baoe).text = NumberFormat.getInstance().apply {
                isGroupingUsed = false
            }.format(value.materialSumAmount) + "元"
            mRootView!!.findViewById<TextView>(R.id.tv_baofei).text = NumberFormat.getInstance().apply {
                isGroupingUsed = false
            }.format(value.policySumAmount) + "元"

            // The submit call receives the order's id, not the shippingNo shown in tv_ship_no.
            shipId = value.id
        }

    }



    override fun getLayout(): Int {
        return R.layout.fragment_home_buyer
    }


}
