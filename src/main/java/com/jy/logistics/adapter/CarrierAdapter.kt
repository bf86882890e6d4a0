/*
 * Binds one goods-supply entry into a reused list row: the list adapter calls convert for each
 * position it shows, and convert copies the entry's fields into the row's views, turns numeric and
 * string codes into labels and colours, and shows or hides views. Nothing is kept between calls,
 * so each choice comes from the item alone. Where a code matches no branch, the affected views
 * keep whatever an earlier row left in them. Taps on the action button reach the adapter's
 * child-click listener, which the hosting screen sets.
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

class CarrierAdapter(layoutResId: Int, data: MutableList<GoodsSupplyBean.ListBean>?) : BaseQuickAdapter<GoodsSupplyBean.ListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: GoodsSupplyBean.ListBean?) {
        // The action button is always made visible here. Its text is chosen below from accepType.
        helper.setGone(R.id.tv_get,true)
        //运单编号
        helper.setText(R.id.tv_shipNumber, item!!.shipNumber)
        // compareTo ignores scale while BigDecimal.equals does not, so a subsidy of 0.00 still
        // counts as zero and keeps the normal colour. Any non-zero subsidy switches to the
        // highlight colour.
        if (item.companySubsidyPrice.compareTo(BigDecimal.ZERO) == 0) {
            helper.setTextColor(R.id.tv_shipNumber, ColorUtils.getColor(R.color.color_3c485c))
        } else {
            helper.setTextColor(R.id.tv_shipNumber, ColorUtils.getColor(R.color.color_eb970c))
        }
        //accepType 运价类型
        when (item.accepType) {
            1 -> {
                helper.setText(R.id.tv_accepType, "一口价")
                helper.setText(R.id.tv_accepType_money, "一口价总额")
                helper.setText(R.id.tv_get, "抢单")
            }
            2 -> {
                helper.setText(R.id.tv_accepType, "参考价")
                helper.setText(R.id.tv_accepType_money, "参考价总额")
                helper.setText(R.id.tv_get, "报价")
            }
        }
        //价格
        helper.setText(R.id.tv_money, "￥" + item.unitPrice)
        //总价
        helper.setText(R.id.tv_money_money, "￥" + item.totalAmount)
        helper.addOnClickListener(R.id.tv_get)

        //货品获取
        var sb=""
        // Builds one line per detail entry as quantity followed by unit name, with no separator
        // between them. Only the entry found first by indexOf gets no leading newline. Quantities
        // 10 and 5 with unit t give "10t\n5t". An empty list gives an empty text.
        for (itemValue in item.dataDetailsEntities){
            if (item.dataDetailsEntities.indexOf(itemValue)==0) sb+=itemValue.prestowageQuantity.toString()+itemValue.measdocName else sb+="\n"+itemValue.prestowageQuantity.toString()+itemValue.measdocName
        }
        helper.setText(R.id.tv_goods, sb)

        //发货地址
        helper.setText(R.id.tv_takeAddress, item.takeAddress)
        //收货地址
        helper.setText(R.id.tv_arrivalAddress, item.arrivalAddress)
        //提货时间
        helper.setText(R.id.tv_takeGoodstime, item.takeGoodstime.take(10))
        //卸货点备注
        helper.setText(R.id.item_carrier_goods_remark,item.remarkUnloadPoint)

        // "1" shows the urgent icon and "0" hides it. Any other value leaves the icon as the
        // recycled row had it.
        if (item.toppingMark.equals("1")) {
            helper.setVisible(R.id.img_urgent, true)
        } else if (item.toppingMark.equals("0")) {
            helper.setVisible(R.id.img_urgent, false)
        }
        //支付类型
        when(item.paymentType){
            0->{
                helper.setText(R.id.tv_paytype, "回单付")
            }
            1->{
                helper.setText(R.id.tv_paytype, "月结")
            }
            2->{
                helper.setText(R.id.tv_paytype, "到付")
            }
            3->{
                helper.setText(R.id.tv_paytype, "现付")
            }
        }

        val imgFocusLine:ImageView=helper.getView(R.id.img_focus_line)
        var focusLine=item.focusMark

        // Only the exact string "1" shows the focus line. Any other value, including null, hides
        // it.
        if ("1".equals(focusLine)){
            imgFocusLine.visibility=(View.VISIBLE)
        }else{
            imgFocusLine.visibility=(View.GONE)
        }

        // For tranType 1 the customer name comes from the first detail entry, so an empty detail
        // list throws here.
        if(1==item.tranType){
            helper.setGone(R.id.ll_kehu_mingcheng,true)
            helper.setText(R.id.tv_kehu_mingcheng,item.dataDetailsEntities[0].cusName)
        }else{
            helper.setGone(R.id.ll_kehu_mingcheng,false)
        }

        //订单状态
        when(item.shipStatus){
            0->{
                helper.setGone(R.id.tv_baojia, true)
                helper.setGone(R.id.tv_wancheng, false)
            }
            1,2,3,4->{
                helper.setGone(R.id.tv_baojia, false)
                helper.setGone(R.id.tv_wancheng, true)
                // successMark is checked before status 3, so an entry with shipStatus 3 and
                // successMark 1 shows won, not expired. Without a win, status 3 shows expired and
                // statuses 1, 2 and 4 show not won.
                when(item.successMark){
                    1->{
                        helper.setText(R.id.tv_wancheng, "已中标")
                        helper.setTextColor(R.id.tv_wancheng,Color.parseColor("#ff00a870"))
                    }else->{
                        if (item.shipStatus == 3) {
                            helper.setText(R.id.tv_wancheng, "已过期")
                            helper.setTextColor(R.id.tv_wancheng, Color.parseColor("#ff7787a2"))
                        } else {
                            helper.setText(R.id.tv_wancheng, "未中标")
                            helper.setTextColor(R.id.tv_wancheng, Color.parseColor("#ff005dff"))
                        }
                    }
                }
            }
        }
    }

}
