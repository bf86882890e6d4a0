/*
 * Fills one row of a settlement list: order number, driver, plate, times, addresses, amounts and
 * settlement status. The adapter-wide type only controls the settle section. Visibility of the
 * tax, adjustment and adjust-button views depends on each item's amounts and flags. Taps on the
 * detail and adjust views go to the adapter's item-child click listener.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.hypt.R
import com.jy.logistics.bean.SettlementBean

/**
 * @desc   : 结算单
 */
class SettlementAdapter : BaseQuickAdapter<SettlementBean.ListBean, BaseViewHolder> {


    /**
     * Set once in the constructor and read on every convert; rows bound after a change to it use
     * the new value, while rows already on screen keep their old layout until rebound.
     */
    var type: Int

    constructor(layoutResId: Int, data: MutableList<SettlementBean.ListBean>?, type: Int) : super(
        layoutResId,
        data
    ) {
        this.type = type

    }

    override fun convert(helper: BaseViewHolder, item: SettlementBean.ListBean?) {
        // 仅类型3显示结算栏
        if (type==3){
            helper.setGone(R.id.ll_settle,true)
        }else{
            helper.setGone(R.id.ll_settle,false)
        }
        helper.setText(R.id.tv_shippingNo, item!!.shippingNo)
        helper.setText(com.jy.logistics.R.id.tv_name, item.archivesDriverName)
        helper.setText(com.jy.logistics.R.id.tv_plate, item.archivesCarName)
        // Only stepState 3 counts as settled; every other value, including 0, shows the pending
        // label with the orange background.
        if (item.stepState == 3){
            helper.setText(R.id.tv_status, "已结算")
            helper.setBackgroundRes(R.id.tv_status,com.jy.logistics.R.drawable.bg_green_3)
        }else{
            helper.setText(R.id.tv_status, "待结算")
            helper.setBackgroundRes(R.id.tv_status,com.jy.logistics.R.drawable.bg_orange_3)
        }
        helper.setText(com.jy.logistics.R.id.tv_time_pickup, item.pickUpTime)
        helper.setText(com.jy.logistics.R.id.tv_time_to, item.deliveryTime)
        helper.setText(com.jy.logistics.R.id.tv_address_start, item.pickUpAddress)
        helper.setText(com.jy.logistics.R.id.tv_address_end, item.receiveRegionName)
        //结算方式(0：回单付 1：月结 2：到付 3： 现付)
        when (item.paymentType) {
            // Values outside 0 to 3 match no branch, so tv_zhongbiao is not set in this call.
            0 -> helper.setText(R.id.tv_zhongbiao, "回单付")
            1 -> helper.setText(R.id.tv_zhongbiao, "月结")
            2 -> helper.setText(R.id.tv_zhongbiao, "到付")
            3 -> helper.setText(R.id.tv_zhongbiao, "现付")
        }
        helper.setText(R.id.tv_weight, item.actualTotalQuantity.toString() + "吨")
        helper.setText(R.id.tv_money, item.actualTransactionMoney.toString() + "元")
        helper.setText(com.jy.logistics.R.id.tv_settle_money, item.actualAccountMoney.toString() + "元")
        // The tax row is hidden only when the tax is exactly 0.0. The amount text is still written
        // below either way, so a 0.0 tax gives "0.0元" in the hidden view.
        if (item.actualAccountTaxMoney==0.0){
            helper.setGone(com.jy.logistics.R.id.ll_hanshui,false)
        }else{
            helper.setGone(com.jy.logistics.R.id.ll_hanshui,true)
        }
        helper.setText(com.jy.logistics.R.id.tv_tax_money, item.actualAccountTaxMoney.toString() + "元")

        // The adjustment block appears only for a non-zero amount; negative amounts show too, for
        // example -50.0 gives "-50.0元".
        if (item.actualAdjustmentAmount != 0.0) {
            helper.setGone(com.jy.logistics.R.id.ll_adjust, true)
            helper.setText(
                com.jy.logistics.R.id.tv_adjust_money,
                item.actualAdjustmentAmount.toString() + "元"
            )
            helper.setText(com.jy.logistics.R.id.tv_adjust_reason, item.actualAdjustmentReason)
            // confirmationMark 0 keeps the adjust button visible; any other value hides it. It is
            // only checked when there is an adjustment to show.
            if (item.confirmationMark == 0) {
                helper.setGone(com.jy.logistics.R.id.tv_adjust, true)
            } else{
                helper.setGone(com.jy.logistics.R.id.tv_adjust, false)
            }
        }else{
            helper.setGone(com.jy.logistics.R.id.ll_adjust, false)
        }

        // Only isAccount 1 shows "是"; any other value shows "否".
        helper.setText(com.jy.logistics.R.id.tv_settle_status, if (item.isAccount == 1) "是" else "否")
        helper.setText(R.id.tv_settle_time, item.accountTime)

        // tv_adjust is registered even when it is hidden; a hidden view gets no taps, so the
        // listener only hears from rows whose button is shown.
        helper.addOnClickListener(com.jy.logistics.R.id.tv_detail)
        helper.addOnClickListener(com.jy.logistics.R.id.tv_adjust)
        helper.setText(R.id.tv_org,item.baseOrganizeName)
    }


}
