/*
 * Fills one carrier order row in a BaseQuickAdapter list from a HomeOrderBean.ListBean. The label
 * and amount shown for price depend on orderReceivingMethod; the other fields are copied straight
 * into text views. Clicks on tv_aippoint go to the adapter's child-click listener rather than the
 * row click.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.hypt.R
import com.jy.logistics.bean.HomeOrderBean

/**
 *@description 承运人下单列表Adapter
 */
class CarrierOrderAdapter(layoutId: Int, list: MutableList<HomeOrderBean.ListBean>
        ,
        var type: Int


)
    :
    BaseQuickAdapter<HomeOrderBean.ListBean, BaseViewHolder>(layoutId, list) {
    override fun convert(helper: BaseViewHolder?, item: HomeOrderBean.ListBean?) {
        // Both the holder and the item are forced non-null, so a null row throws a
        // NullPointerException here before any view is touched.
        helper!!.setText(R.id.tv_shipNumber, item!!.shippingNo)
        // The three views get the same visibility on every bind, whatever the item holds:
        // tv_aippoint and tv_wancheng get true and tv_baojia gets false. This keeps a recycled
        // holder from showing a previous row's state.
        helper.setGone(com.jy.logistics.R.id.tv_aippoint, true)
        helper.setGone(com.jy.logistics.R.id.tv_baojia, false)
        helper.setGone(com.jy.logistics.R.id.tv_wancheng, true)
        // Only receiving methods 1 and 2 set the four price labels. Any other value clears them.
        when (item.orderReceivingMethod) {
            1 -> {
                helper.setText(R.id.tv_accepType, "一口价")
                helper.setText(R.id.tv_accepType_money, "一口价总额")
                // Prices are put into the text as they are, with no formatting, so a fixedPrice of
                // 12.5 shows as ￥12.5.
                helper.setText(R.id.tv_money, "￥${item.fixedPrice}")
                helper.setText(R.id.tv_money_money, "￥${item.fixedAmount}")
            }
            2 -> {
                helper.setText(R.id.tv_accepType, "参考价")
                helper.setText(R.id.tv_accepType_money, "参考价总额")
                helper.setText(R.id.tv_money, "￥${item.referencePrice}")
                helper.setText(R.id.tv_money_money, "￥${item.referenceAmount}")
            }
            else -> {
                helper.setText(R.id.tv_accepType, "")
                helper.setText(R.id.tv_accepType_money, "")
                helper.setText(R.id.tv_money, "")
                helper.setText(R.id.tv_money_money, "")
            }
        }
        // Registers tv_aippoint as a child view, so a tap on it reaches the listener set with
        // setOnItemChildClickListener, along with the row position.
        helper.addOnClickListener(com.jy.logistics.R.id.tv_aippoint)
        helper.setText(com.jy.logistics.R.id.tv_goods, item.actualTotalQuantity.toString()+"吨")
        helper.setText(R.id.tv_takeAddress, item.pickUpAddress)
        helper.setText(com.jy.logistics.R.id.tv_arrivalAddress, item.receiveRegionName)
        helper.setText(com.jy.logistics.R.id.tv_takeGoodstime, item.requiredPickUpDate)
        helper.setText(com.jy.logistics.R.id.item_carrier_goods_remark, item.remarkUnloadPoint)

    }

}
