/*
 * Binds one waybill entry into a list row whose look depends on the adapter's type field. The item
 * supplies the texts, and type chooses the status label, the control button's text and background,
 * and whether the driver block, the cancel button and the green-channel labels can show. type is a
 * public var read on each bind. After changing it, rows already on screen keep their old look
 * until they are rebound. Taps on four child views reach the adapter's child-click listener.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.hypt.R
import com.jy.logistics.bean.CarrierBillRunBean
import java.math.BigDecimal

class CarrierBillRunAdapter(
    layoutResId: Int,
    data: MutableList<CarrierBillRunBean.ListBean>?,
    var type: Int
) :
    BaseQuickAdapter<CarrierBillRunBean.ListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CarrierBillRunBean.ListBean?) {
         //运单号
        helper.setText(R.id.tv_shipNumber, item!!.shippingNo)
        //发货
        helper.setText(R.id.tv_takeAddress, item.pickUpAddress)
        //收货
        helper.setText(R.id.tv_arrivalAddress, item.receiveRegionName)
        //发布时间
        helper.setText(R.id.tv_time, item.creatorTime)
        //提货时间
        helper.setText(R.id.tv_takeGoodstime, item.requiredPickUpDate)
        //备注
        helper.setText(R.id.tv_arrivalTime, item.remarkUnloadPoint)
        //总共数量
        helper.setText(R.id.tv_goods, "${item.actualTotalQuantity}吨")
        //已配送数量
        helper.setText(R.id.tv_goods_have, "${item.unloadQuantity}吨")
        //总金额
        val totalPrice=if (item.actualAccountMoney==0.0)item.actualTransactionMoney else item.actualAccountMoney
        helper.setText(R.id.tv_money, "￥" + totalPrice.toString())

        // Type 1 shows the quote label and an orange dispatch button. Types 2 and 3 show a blue
        // link-preview button, with the winning label for type 2 and the finished label for type
        // 3. Any other type leaves these views as they were.
        when (type) {
            1 -> {
                helper.setGone(R.id.tv_baojia, true)
                helper.setGone(R.id.tv_zhongbiao, false)
                helper.setGone(R.id.tv_wancheng, false)
                helper.setText(R.id.tv_control, "派车")
                helper.setBackgroundRes(R.id.tv_control, R.drawable.bg_button_orange_4)
            }
            2 -> {
                helper.setGone(R.id.tv_baojia, false)
                helper.setGone(R.id.tv_zhongbiao, true)
                helper.setGone(R.id.tv_wancheng, false)
                helper.setText(R.id.tv_control, "环节预览")
                helper.setBackgroundRes(R.id.tv_control, R.drawable.bg_button_blue_4)
            }
            3 -> {
                helper.setGone(R.id.tv_baojia, false)
                helper.setGone(R.id.tv_zhongbiao, false)
                helper.setGone(R.id.tv_wancheng, true)
                helper.setText(R.id.tv_control, "环节预览")
                helper.setBackgroundRes(R.id.tv_control, R.drawable.bg_button_blue_4)
            }
        }
        // The driver block is hidden on type 1 or when the driver name is exactly the empty
        // string. Otherwise name, plate and phone are filled in.
        if (item.archivesDriverName == "" || type == 1) {
            helper.setGone(R.id.ll_driver, false)
        } else {
            helper.setGone(R.id.ll_driver, true)
            helper.setText(R.id.tv_drive_name, item.archivesDriverName)
            helper.setText(R.id.tv_car_num, item.archivesCarName)
            helper.setText(R.id.tv_drive_phone, item.driverMoble)
        }
        //所属组织
        helper.setText(R.id.tv_org,item.baseOrganizeName)
        //支付类型
        helper.setGone(R.id.tv_paytype, true)
        // Codes 0–3 map to the four payment labels. Other codes keep the text from a previously
        // bound row.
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
        //承运人
        helper.setText(R.id.tv_people, "${item.grabAccount} (${item.grabUserName})")

        //取消运单按钮
        if (type == 2 && item.sendCarMark == "1") {
            helper.setGone(R.id.tv_cancel, true)
        } else {
            helper.setGone(R.id.tv_cancel, false)
        }
        /**
         * 绿色通道的显示
         */
        if(1==item.tranType){
            helper.setGone(R.id.tv_user_green, false)
            helper.setGone(R.id.tv_haveuser_green, false)
        }else{
            when(type){
                1,2->{
                    // flag 0 shows the apply label.
                    if(item.greenChannelFlag == 0){
                        helper.setGone(R.id.tv_user_green, true)//绿色通道
                    }else{
                        helper.setGone(R.id.tv_user_green, false)//绿色通道
                    }
                    // This check must come after the flag check, because greenChannel 1 overrides
                    // it. For example, flag 0 with greenChannel 1 ends with only the already-green
                    // label visible.
                    if(item.greenChannel == 1){
                        helper.setGone(R.id.tv_haveuser_green, true)//绿色通道
                        helper.setGone(R.id.tv_user_green, false)//绿色通道
                    }else{
                        helper.setGone(R.id.tv_haveuser_green, false)//绿色通道
                    }
                }
            }
        }
        if(1==item.tranType){
            helper.setGone(R.id.ll_kehu_mingcheng,true)
            helper.setText(R.id.tv_kehu_mingcheng,item.cusName)
        }else{
            helper.setGone(R.id.ll_kehu_mingcheng,false)
        }
        /**
         * 运费描述
         * **/
        if(item.companySubsidyPrice.compareTo(BigDecimal.ZERO)==0){
            helper.setGone(R.id.ll_yunfei_miaoshu, false)
        }else{
            helper.setGone(R.id.ll_yunfei_miaoshu, true)
        }
        helper.setText(R.id.tv_yunfei_miaoshu,item.totalAmountDescription)

        // Listeners are registered even on hidden views. A GONE view receives no taps.
        helper.addOnClickListener(R.id.tv_control)
        helper.addOnClickListener(R.id.tv_detail)
        helper.addOnClickListener(R.id.tv_cancel)
        helper.addOnClickListener(R.id.tv_user_green)
    }
}
