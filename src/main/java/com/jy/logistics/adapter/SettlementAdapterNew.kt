/*
 * Binds settlement rows in one of two card layouts, chosen by the adapter-wide type set at
 * construction. A type of 0 fills the per-shipment card (ll_type1), and any other value fills the
 * merged billing card (rl_type2). Each bind shows one card and hides the other with setGone, so a
 * recycled view never shows both. Button visibility follows flags on the bean. Taps on those
 * buttons are only registered here; the adapter's child-click listener handles them.
 */
package com.jy.logistics.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.base.AppConstant
import com.jy.logistics.bean.SettlementBean

/**
 * 新结算列表 adapter
 *
 */
public class SettlementAdapterNew : BaseQuickAdapter<SettlementBean.ListBean, BaseViewHolder> {
    /**
     * Read on every bind, so a change after construction takes effect only when rows are rebound.
     */
    var type: Int = 0

    /**
     * @param  type  当前是列表页面还是合单页面  0 列表  1 合单
     */
    public constructor(layoutResId: Int, data: MutableList<SettlementBean.ListBean>, type: Int) : super(layoutResId, data) {
        this.type = type
    }

    override fun convert(helper: BaseViewHolder, item: SettlementBean.ListBean?) {
        if (type == 0) {
            //结算列表子项布局
            helper.setGone(R.id.ll_type1, true)
            helper.setGone(R.id.rl_type2, false)
            // item must be non-null; the !! throws NullPointerException for a null row.
            helper.setText(R.id.tv_address, "${item!!.pickUpAddress} - ${item.receiveRegionName}")
            // The constant is the receiver of equals, so a null baseOrganize yields false and
            // hides the order-number row instead of throwing.
            if (AppConstant.LINGSAN_YEWU_BASE_ORGANIZE.equals(item.baseOrganize)) {
                helper.setGone(R.id.ll_dingdanhao, true)
                helper.setText(R.id.tv_dingdanhao, item.orderNumber)
            } else {
                helper.setGone(R.id.ll_dingdanhao, false)
            }
            helper.setText(R.id.tv_form_num, item.shippingNo)
            val largeOrderLayout = helper.getView<LinearLayout>(R.id.ll_large_order)
            // isEmpty treats both null and "" as no large order and hides the row.
            if (TextUtils.isEmpty(item.largeOrderNo)) {
                largeOrderLayout.visibility = View.GONE
            } else {
                largeOrderLayout.visibility = View.VISIBLE
                helper.setText(R.id.tv_large_order, item.largeOrderNo)
            }
            helper.setText(com.jy.hypt.R.id.tv_weight, "${item.actualTotalQuantity}吨")
            helper.setText(R.id.tv_ship_time, item.shippingDate)
            helper.setText(com.jy.hypt.R.id.tv_org, item.baseOrganizeName)
            helper.setText(com.jy.hypt.R.id.tv_department, item.freightBearDeptName)
            helper.setText(com.jy.hypt.R.id.tv_money, "${item.actualAccountTaxMoney}元(含税)")
            // Exactly one of add or remove is visible: a row already in the merge selection
            // (isAddForm) offers removal.
            if (item.isAddForm) {
                helper.setGone(R.id.tv_add_form, false)
                helper.setGone(R.id.tv_remove_form, true)
            } else {
                helper.setGone(R.id.tv_add_form, true)
                helper.setGone(R.id.tv_remove_form, false)
            }
            //运费调整金额字段不为0的时候显示
            if (item.actualAdjustmentAmount != 0.0) {
                helper.setGone(R.id.ll_adjust, true)
                helper.setText(R.id.tv_adjust_money, "${item.actualAdjustmentAmount}元")
                helper.setText(R.id.tv_adjust_reason, item.actualAdjustmentReason)
                //ConfirmationMark 为0 的时候才可以情况调整金额重新确认
                if (item.confirmationMark == null || item.confirmationMark != 0) {
                    helper.setGone(R.id.tv_adjust, false)
                    if (item.isAddForm) {
                        helper.setGone(R.id.tv_add_form, false)
                    } else {
                        helper.setGone(R.id.tv_add_form, true)
                    }
                } else {
                    helper.setGone(R.id.tv_adjust, true)
                    helper.setGone(R.id.tv_add_form, false)
                }
            } else {
                helper.setGone(R.id.ll_adjust, false)
            }
            // Registering these ids routes taps on the views to the adapter's child-click
            // listener, which tells them apart by view id.
            helper.addOnClickListener(R.id.tv_add_form)
            helper.addOnClickListener(R.id.tv_remove_form)
            helper.addOnClickListener(R.id.tv_adjust)
            // Only tranType 1 shows 化工; any other value shows 化肥.
            if (item.tranType == 1) {
                helper.setText(com.jy.hypt.R.id.tv_jiaoyi_leixing, "化工")
            } else {
                helper.setText(com.jy.hypt.R.id.tv_jiaoyi_leixing, "化肥")
            }
        } else {
            helper.setGone(R.id.ll_type1, false)
            helper.setGone(R.id.rl_type2, true)
            // item must be non-null; the !! throws NullPointerException otherwise.
            helper.setText(com.jy.hypt.R.id.tv_total_weight, item!!.quantity.toString())
            helper.setText(com.jy.hypt.R.id.tv_total_num, item.number.toString())
            helper.setText(R.id.tv_time_all, "${item.billingStartTime}~${item.billingEndTime}")
            helper.setText(R.id.tv_total_org, item.freightBearOrganizeName)
            helper.setText(R.id.tv_department_settle, item.freightBearDeptName)
            helper.setText(R.id.tv_time_settle, item.creatorTime)
            helper.setText(com.jy.hypt.R.id.tv_total_money, item.billingTaxMoney.toString())
            helper.setText(R.id.tv_shipNo, "结算单号  ${item.billingNo}")

            //结算状态对应的图标和按钮
            when (item.status) {
                0 -> {
                    helper.setImageResource(com.jy.hypt.R.id.iv_status, R.mipmap.icon_sh)
                    helper.setGone(com.jy.hypt.R.id.tv_zuofei, true)
                    helper.setGone(com.jy.hypt.R.id.tv_reason, false)
                }
                1 -> {
                    helper.setImageResource(com.jy.hypt.R.id.iv_status, R.mipmap.icon_js)
                    helper.setGone(com.jy.hypt.R.id.tv_zuofei, false)
                    helper.setGone(com.jy.hypt.R.id.tv_reason, false)
                }
                2 -> {
                    helper.setImageResource(com.jy.hypt.R.id.iv_status, R.mipmap.icon_yj)
                    helper.setGone(com.jy.hypt.R.id.tv_zuofei, false)
                    helper.setGone(com.jy.hypt.R.id.tv_reason, false)
                }
                3 -> {
                    helper.setImageResource(com.jy.hypt.R.id.iv_status, R.mipmap.icon_wt)
                    helper.setGone(com.jy.hypt.R.id.tv_zuofei, false)
                    helper.setGone(com.jy.hypt.R.id.tv_reason, true)
                }
            }
            // Listeners are added on every bind regardless of status; hidden buttons simply cannot
            // be tapped.
            helper.addOnClickListener(com.jy.hypt.R.id.tv_zuofei)
            helper.addOnClickListener(com.jy.hypt.R.id.tv_reason)
            helper.addOnClickListener(R.id.tv_look)

            if (item.tranType == 1) {
                helper.setText(R.id.tv_jiaoyi_leixing_new, "化工")
            } else {
                helper.setText(R.id.tv_jiaoyi_leixing_new, "化肥")
            }
        }
    }
}
