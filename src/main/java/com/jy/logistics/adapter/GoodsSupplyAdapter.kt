/*
 * Binds one goods-supply order into a row of a BaseQuickAdapter list, with the constructor's type
 * changing colours, which status controls appear and whether the people and time rows show. Each
 * convert call runs top to bottom on a holder that may be reused: plain texts first, then the
 * goods lines, then a shipStatus block and an accepType block. Later blocks can overwrite what
 * earlier ones set on the same view, as happens with tv_cancel. Taps on tv_control, tv_cancel and,
 * when it is shown, ll_lianxi_dianhua are registered here and go to the adapter's child-click
 * listener.
 */
package com.jy.logistics.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.GoodsSupplyBean

import java.math.BigDecimal

/**
 * type is read on every bind, so changing it affects only rows bound afterwards; the code tells
 * apart 0, 1 and 2.
 */
class GoodsSupplyAdapter(data: List<GoodsSupplyBean.ListBean>,  var type:Int) : BaseQuickAdapter<GoodsSupplyBean.ListBean, BaseViewHolder>(R.layout.item_goods_supply, data) {

    override fun convert(helper: BaseViewHolder, item: GoodsSupplyBean.ListBean?) {
        // item is declared nullable but forced non-null here, so a null entry throws before
        // anything is drawn.
        helper.setText(R.id.tv_shipNumber, item!!.shipNumber)
        if (type == 0) {
            // compareTo ignores BigDecimal scale, so 0 and 0.00 both count as no subsidy and keep
            // the default colour, while any non-zero subsidy takes the other colour.
            if (item.companySubsidyPrice.compareTo(BigDecimal.ZERO)==0) {
                helper.setTextColor(R.id.tv_shipNumber, ColorUtils.getColor(R.color.color_3c485c));
            } else {
                helper.setTextColor(R.id.tv_shipNumber, ColorUtils.getColor(R.color.color_eb970c));
            }
        }else{
            helper.setTextColor(R.id.tv_shipNumber, ColorUtils.getColor(R.color.color_3c485c));
        }
        helper.setText(R.id.tv_takeAddress,  item.takeAddress)
        helper.setText(R.id.tv_arrivalAddress, item.arrivalAddress)
        helper.setText(R.id.tv_start_time, if ("" == item.startTime) "暂无" else item.startTime.toString())
        helper.setText(R.id.tv_lastModify_time, if ("" == item.endTime) "暂无" else item.endTime.toString())
        // Keeps only the first ten characters, so a value starting with a yyyy-MM-dd day shows
        // just that day; the string must have at least ten characters or substring throws.
        var str = item.takeGoodstime
        str = str.substring(0, 10)
        helper.setText(R.id.tv_takeGoodstime, str)
        helper.setText(R.id.tv_arrivalTime, item.remarkUnloadPoint)
        // Builds one line per detail entry, with newlines between them and none before the first:
        // entries A with 5 t and B with 3 t give "A  5t\nB  3t". For type 0 outside the one
        // organisation id checked below, marClassName2 replaces marName.
        var goods = ""
        for (bean in item.dataDetailsEntities) {
            goods = goods + if (item.dataDetailsEntities.indexOf(bean) == 0) {
                // type为0且非指定组织时显示小类名
                if(type==0&&item.baseOrganize!="0001AK10000000004ZFM"){
                    bean.marClassName2 + "  " + bean.prestowageQuantity + bean.measdocName
                }else{
                    bean.marName + "  " + bean.prestowageQuantity + bean.measdocName
                }
            } else {
                // type为0且非指定组织时显示小类名
                if(type==0&&item.baseOrganize!="0001AK10000000004ZFM"){
                    "\n" + bean.marClassName2 + "  " + bean.prestowageQuantity + bean.measdocName
                }else{
                    "\n" + bean.marName + "  " + bean.prestowageQuantity + bean.measdocName
                }
            }
        }
        helper.setText(R.id.tv_goods, goods)
        // Only the exact values "1" and "0" change the urgent icon.
        if (item.toppingMark.equals("1")) {
            helper.setVisible(R.id.img_urgent, true)
        } else if (item.toppingMark.equals("0")) {
            helper.setVisible(R.id.img_urgent, false)
        }
        // Here setGone takes a visible flag: true shows the view and false sets it GONE. Status 0
        // shows the quote and control views and hides the result label. Statuses 1 to 4 show the
        // result label and choose its text below. Other statuses leave these views alone.
        when (item.shipStatus) {
            0 -> {
                helper.setGone(R.id.tv_baojia, true)
                helper.setGone(R.id.tv_wancheng, false)
                helper.setGone(R.id.tv_control, true)
                helper.setGone(R.id.ll_deal_layout, false)
            }
            1, 2,3,4 -> {
                helper.setGone(R.id.tv_baojia, false)
                helper.setGone(R.id.tv_wancheng, true)
                helper.setGone(R.id.tv_control, false)
                helper.setGone(R.id.ll_deal_layout, false)
                // A successMark of 1 takes priority over the status, so a won order reads as won
                // even when shipStatus is 3.
                if (item.successMark != null && item.successMark.toInt() == 1) {
                    helper.setText(R.id.tv_wancheng, "已中标")
                    helper.setTextColor(R.id.tv_wancheng, Color.parseColor("#ff00a870"))
                    helper.setGone(R.id.ll_deal_layout, false)
                } else {
                    // Status 3 without a win shows the expired label, and the control button stays
                    // visible only when type is 0.
                    if (item.shipStatus == 3) {
                        helper.setText(R.id.tv_wancheng, "已过期")
                        helper.setTextColor(R.id.tv_wancheng, Color.parseColor("#ff7787a2"))
                        if (type == 0) {
                            helper.setGone(R.id.tv_control, true)
                        } else {
                            helper.setGone(R.id.tv_control, false)
                        }
                        helper.setGone(R.id.ll_deal_layout, false)
                    } else {
                        // Statuses 1, 2 and 4 without a win show the lost label and the deal panel
                        // with the winning amount and time. An amount of exactly 0.0 shows the
                        // no-quote text instead of a price.
                        helper.setText(R.id.tv_wancheng, "未中标")
                        helper.setTextColor(R.id.tv_wancheng, Color.parseColor("#ff005dff"))
                        helper.setGone(R.id.tv_cancel, false)
                        helper.setGone(R.id.tv_control, false)
                        helper.setGone(R.id.ll_deal_layout, true)
                        helper.setText(R.id.tv_deal_price, if (item.sucRobAmount == 0.0) "暂未报价" else "￥" + item.sucRobAmount)
                        helper.setText(R.id.tv_deal_time, if ("" == item.sucLastModifyTime) "暂无" else item.sucLastModifyTime.toString())
                    }
                }
            }
        }
        // accepType 1 and 2 set the fixed-price or reference-price wording for the price labels,
        // the control button and the people label; other values leave these texts unchanged.
        when (item.accepType) {
            1 -> {
                helper.setText(R.id.tv_accepType, "一口价")
                helper.setText(R.id.tv_accepType_money, "一口价总额")
                helper.setText(R.id.tv_control, "抢单")
                helper.setText(R.id.tv_people_type, "抢单人")
            }
            2 -> {
                helper.setText(R.id.tv_accepType, "参考价")
                helper.setText(R.id.tv_accepType_money, "参考价总额")
                helper.setText(R.id.tv_control, "报价")
                helper.setText(R.id.tv_people_type, "报价人")
            }
        }
        helper.setText(R.id.tv_money, "￥" + item.unitPrice)
        helper.setText(R.id.tv_money_money, "￥" + item.totalAmount)
        // A publicLabelMark of 1 shows ll_price on the half background and hides ll_money_my; null
        // or any other value does the reverse.
        if (item.publicLabelMark != null && item.publicLabelMark.toInt() == 1) {
            helper.setGone(R.id.ll_price, true)
            helper.setGone(R.id.ll_money_my, false)
            helper.setBackgroundRes(R.id.ll_price_double, R.drawable.bg_pk_half)
        } else {
            helper.setGone(R.id.ll_price, false)
            helper.setGone(R.id.ll_money_my, true)
            helper.setBackgroundRes(R.id.ll_price_double, R.drawable.bg_pk)
        }
        // Only this label turns 0.0 into the no-quote text; tv_money_price_my below shows
        // robAmount as it is.
        helper.setText(R.id.tv_money_my, if (item.robAmount == 0.0) "暂未报价" else "￥" + item.robAmount)
        helper.setText(R.id.tv_money_price, item.minRobAmount.toString())
        helper.setText(R.id.tv_money_price_time, "报价时间：" + item.minLastModifyTime)
        helper.setText(R.id.tv_money_price_my, item.robAmount.toString())
        helper.setText(R.id.tv_money_price_my_time, "报价时间：" + item.gtabLastModifyTime)
        // This runs after the shipStatus block, so it overrides the tv_cancel visibility set
        // there: cancel shows only for type 2 with status 0.
        if (type == 2&&item.shipStatus==0) {
            helper.setGone(R.id.tv_cancel, true)
        }else{
            helper.setGone(R.id.tv_cancel, false)
        }
        helper.addOnClickListener(R.id.tv_control)
        helper.addOnClickListener(R.id.tv_cancel)
        // Types 1 and 2 show the grabbing user as "account (name)". The own-time row shows for
        // fixed-price orders, and for other orders only when publicLabelMark is non-null and 0.
        if (type == 2 || type==1) {
            helper.setGone(R.id.ll_people, true)
            helper.setText(R.id.tv_people, item.grabAccount + " (" + item.grabUserName + ")")
            if (item.accepType == 1) {
                helper.setGone(R.id.ll_time_my, true)
                helper.setText(R.id.tv_time_my, item.gtabLastModifyTime)
            } else {
                if (item.publicLabelMark == null || item.publicLabelMark.toInt() != 0) {
                    helper.setGone(R.id.ll_time_my, false)
                } else {
                    helper.setText(R.id.tv_time_my, item.gtabLastModifyTime)
                    helper.setGone(R.id.ll_time_my, true)
                }
            }
        }else{
            helper.setGone(R.id.ll_people, false)
            helper.setGone(R.id.ll_time_my, false)
        }

        // Payment types 0 to 3 map to their labels; any other value leaves tv_paytype as it was.
        when (item.paymentType) {
            0 -> helper.setText(R.id.tv_paytype, "回单付")
            1 -> helper.setText(R.id.tv_paytype, "月结")
            2 -> helper.setText(R.id.tv_paytype, "到付")
            3 -> helper.setText(R.id.tv_paytype, "现付")
            else -> {
            }
        }
        val img_focus_line= helper.getView<ImageView>(R.id.img_focus_line)
        // The focus marker is handled only for type 0, where focusMark "1" shows it and anything
        // else hides it.
        if (type==0){
            if ("1"==item.focusMark){
                img_focus_line.visibility=View.VISIBLE
            }else{
                img_focus_line.visibility=View.GONE
            }
        }
        // 是否显示发布人和联系电话
        if(item.showRobPublishUser==1){
            helper.setGone(R.id.ll_faburen_and_lianxi_dianhua,true)
            helper.setText(R.id.tv_faburen,item.creatorUserName)
            helper.setText(R.id.tv_lianxi_dianhua,item.creatorUserPhone)
            // Registers the phone row for the adapter's child-click callback, and only in the
            // branch where the row is shown.
            helper.addOnClickListener(R.id.ll_lianxi_dianhua)
        }else{
            helper.setGone(R.id.ll_faburen_and_lianxi_dianhua,false)
        }
        // tranType为1时显示客户名称
        if(1==item.tranType){
            helper.setGone(R.id.ll_kehu_mingcheng,true)
            // Reads the customer name from the first detail entry, so a tranType of 1 needs a
            // non-empty dataDetailsEntities.
            helper.setText(R.id.tv_kehu_mingcheng,item.dataDetailsEntities[0].cusName)
        }else{
            helper.setGone(R.id.ll_kehu_mingcheng,false)
        }
    }
}
