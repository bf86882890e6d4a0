/*
 * Binds supply cards for drivers. The constructor's type selects the page variant: 0 is the full
 * pool, while 1 and 2 add the bidder row, and 2 also offers cancel while quoting. Each bind fills
 * route, dates, a multi-line goods summary and prices. It then picks the status icon and button
 * visibility from shipStatus, successMark, accepType and publicLabelMark. Several views are
 * written more than once in one pass and the last write wins, so the order of the blocks matters.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.hypt.R
import com.jy.logistics.bean.GoodsSupplyBean

/**
 * 大白话货源adapter
 * */
public class SupplyForDriverAdapter : BaseQuickAdapter<GoodsSupplyBean.ListBean, BaseViewHolder> {

    var type = 0

    /**
     *@param type  大白话货源页面来源，0 为全部池
     * */
    public constructor(layoutResId: Int, data: MutableList<GoodsSupplyBean.ListBean>, type: Int) : super(layoutResId, data) {
        this.type = type
    }


    override fun convert(helper: BaseViewHolder, item: GoodsSupplyBean.ListBean?) {
        //运单号
        helper.setText(R.id.tv_shipNumber, "运单号:" + item!!.shipNumber)
        //运输路线
        helper.setText(com.jy.logistics.R.id.tv_arrivalAddress, item.arrivalAddress)
        //装货日期
        val sign = if ("" == item.startTime) "暂无" else item.startTime.toString()
        helper.setText(R.id.tv_start_time, sign)
        //装货预计完成日期
       helper.setText(com.jy.logistics.R.id.tv_lastModify_time, if ("" == item.endTime) "暂无" else item.endTime.toString())
        //提货日期  只截取日期部分
        val takeGoodsDate = item.takeGoodstime.take(10)
        helper.setText(com.jy.logistics.R.id.tv_takeGoodstime, takeGoodsDate)
       helper.setText(com.jy.logistics.R.id.tv_arrivalTime, item.remarkUnloadPoint)

        //货物信息显示

        var goods = ""
        // Builds one line per goods entry, separated by newlines. For example, entries named A and
        // B with quantities 10 and 5 and unit 吨 give "A  10吨\nB  5吨". On the full pool (type 0),
        // unless baseOrganize equals the fixed id, marClassName2 is used; otherwise marName is
        // used. An empty list leaves the text empty.
        val goodList = item.dataDetailsEntities
        for (goodsBean in goodList) {
            // indexOf finds the first equal entry, so a later entry equal to the first is also
            // written without a leading newline.
            if (goodList.indexOf(goodsBean) == 0) {
                //  type == 0 全部池  报价人   货物信息 显示二级品名
                if (type == 0 && item.baseOrganize != "0001AK10000000004ZFM") {
                    goods += (goodsBean.marClassName2 + "  "
                            + goodsBean.prestowageQuantity
                            + goodsBean.measdocName)
                } else {//  显示中文名称
                    goods += (goodsBean.marName + "  "
                            + goodsBean.prestowageQuantity
                            + goodsBean.measdocName)
                }
            } else {
                if (type == 0 && item.baseOrganize != "0001AK10000000004ZFM") {
                    goods +=
                        ("\n" + goodsBean.marClassName2 + "  "
                                + goodsBean.prestowageQuantity
                                + goodsBean.measdocName)
                } else {
                    goods +=
                        ("\n" + goodsBean.marName + "  "
                                + goodsBean.prestowageQuantity
                                + goodsBean.measdocName)
                }
            }
        }
        helper.setText(R.id.tv_total_weight, "${item.totalHaulage}吨")
        helper.setText(com.jy.logistics.R.id.tv_goods, goods)
        // setVisible switches between VISIBLE and INVISIBLE, so the badge keeps its space. A
        // toppingMark other than "1" or "0" leaves the badge as the recycled view had it.
        if (item.toppingMark.equals("1")) {
            //置顶标识   toppingMark = 1 时显示  toppingMark=0时隐藏
            helper.setVisible(com.jy.logistics.R.id.img_urgent, true)
        } else if (item.toppingMark.equals("0")) {
            helper.setVisible(com.jy.logistics.R.id.img_urgent, false)
        }


        //运单状态：0报价中   3已过期
        when (item.shipStatus) {
            0 -> {
                helper.setImageResource(R.id.iv_status, com.jy.logistics.R.mipmap.icon_baojiazhong)
                helper.setGone(R.id.tv_control, true)
                helper.setGone(com.jy.logistics.R.id.ll_deal_layout, false)
            }
            1, 2, 3, 4 -> {
                helper.setGone(R.id.tv_control, false)
                helper.setGone(com.jy.logistics.R.id.ll_deal_layout, false)
                if (item.successMark != null && item.successMark == 1) {
                    //已中标
                    helper.setImageResource(R.id.iv_status, com.jy.logistics.R.mipmap.icon_yizhongbiao)
                } else {//若不是已中标状态  还需判断是否已过期
                    if (item.shipStatus == 3) { //已过期
                        helper.setImageResource(R.id.iv_status, com.jy.logistics.R.mipmap.icon_yiguoqi)
                        if (type == 0) {
                            helper.setGone(R.id.tv_control, true)
                        } else {
                            helper.setGone(R.id.tv_control, false)
                        }
                    } else {
                        //未中标
                        helper.setImageResource(R.id.iv_status, com.jy.logistics.R.mipmap.icon_weizhongbiao)
                        helper.setGone(R.id.tv_cancel, false)
                        helper.setGone(R.id.tv_control, false)
                        //显示成交价和成交时间
                        helper.setVisible(com.jy.logistics.R.id.ll_deal_layout, true)
                        // A deal price of exactly 0.0 is shown as 暂未报价 rather than ￥0.0.
                        helper.setText(com.jy.logistics.R.id.tv_deal_price, if (item.sucRobAmount != 0.0) "￥${item.sucRobAmount}" else "暂未报价")
                        helper.setText(com.jy.logistics.R.id.tv_deal_time, if ("" == item.sucLastModifyTime) "暂无" else item.sucLastModifyTime.toString())
                    }
                }
            }
        }

        //accepType 1、一口价   2、参考价
        if (item.accepType == 1) {
            helper.setText(R.id.tv_accepType, "一口价")
            helper.setText(R.id.tv_accepType_money, "一口价总额")
            helper.setText(R.id.tv_control, "抢单")
            helper.setText(R.id.tv_people_type, "抢单人")
        } else if (item.accepType == 2) {
            helper.setText(R.id.tv_accepType, "参考价")
            helper.setText(R.id.tv_accepType_money, "参考价总额")
            helper.setText(R.id.tv_control, "报价")
            helper.setText(R.id.tv_people_type, "报价人")
        }
        helper.setText(R.id.tv_money, "￥${item.unitPrice}")
        helper.setText(R.id.tv_money_money, "￥${item.totalAmount}")
        helper.addOnClickListener(R.id.tv_control)
        // A publicLabelMark of 1 shows the lowest-price block (ll_price) and hides the driver's
        // own price; null or any other value does the reverse.
        if (item.publicLabelMark != null && item.publicLabelMark == 1) {
            helper.setGone(com.jy.logistics.R.id.ll_price, true)
            helper.setGone(R.id.ll_money_my, false)//Integer publicLabelMark =1 有标箱显示-最高价-最低开价
        } else {
            helper.setGone(com.jy.logistics.R.id.ll_price, false)
            helper.setGone(R.id.ll_money_my, true)
        }
        helper.setText(R.id.tv_money_my, if (item.robAmount != 0.0) "￥${item.robAmount}" else "暂未报价")
        helper.setText(com.jy.logistics.R.id.tv_money_price, item.minRobAmount.toString())
        helper.setText(com.jy.logistics.R.id.tv_money_price_time, item.minLastModifyTime)
        helper.setText(com.jy.logistics.R.id.tv_money_price_my, item.robAmount.toString())
        helper.setText(com.jy.logistics.R.id.tv_money_price_my_time, item.gtabLastModifyTime)
        // This decides cancel's final visibility: it is offered only on page type 2 while quoting
        // (shipStatus 0). For example, type 2 with status 3 hides it.
        if (type == 2 && item.shipStatus == 0) {
            helper.setGone(R.id.tv_cancel, true)
        } else {
            helper.setGone(R.id.tv_cancel, false)
        }
        helper.addOnClickListener(R.id.tv_cancel)
        helper.addOnClickListener(com.jy.logistics.R.id.tv_detail)
        // Bidder rows exist only on pages 1 and 2. The own-time row shows for fixed price, and for
        // reference price only when publicLabelMark is 0; null counts as not 0.
        if (type == 1 || type == 2) {
            helper.setGone(R.id.ll_people, true)
            helper.setText(R.id.tv_people, item.grabUserName)
            if (item.accepType == 1) {//一口价
                helper.setGone(R.id.ll_time_my, true)
                helper.setText(R.id.tv_time_my, item.gtabLastModifyTime)
            } else {//参考价  publicLabelMark 为0时显示
                if (item.publicLabelMark != null && item.publicLabelMark == 0) {
                    helper.setText(R.id.tv_time_my, item.gtabLastModifyTime)
                    helper.setGone(R.id.ll_time_my, true)
                } else {
                    helper.setGone(R.id.ll_time_my, false)
                }
            }
        } else {
            helper.setGone(R.id.ll_people, false)
            helper.setGone(R.id.ll_time_my, false)
        }
    }
}
