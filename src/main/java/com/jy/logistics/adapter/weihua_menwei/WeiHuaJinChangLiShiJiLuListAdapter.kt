/*
 * Binds a gate entry history record as text: waybill, dates, plate, filling tonnage, and the
 * driver and supercargo names, phones and ID numbers. Taps on the two phone fields and on
 * tv_pingjia go to the adapter's child-click handler. The tv_pingjia label follows hasEvaluate,
 * and the button is shown only when logisticsDelivbillH is non-empty.
 */
package com.jy.logistics.adapter.weihua_menwei

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.weihua_menwei.WeiHuaMenWeiJinChangLiShiJiLuListBean

class WeiHuaJinChangLiShiJiLuListAdapter(data: MutableList<WeiHuaMenWeiJinChangLiShiJiLuListBean.ListBean>) :
    BaseQuickAdapter<WeiHuaMenWeiJinChangLiShiJiLuListBean.ListBean, BaseViewHolder>(
        R.layout.item_jinchang_lishi_jilu_list,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: WeiHuaMenWeiJinChangLiShiJiLuListBean.ListBean) {

        helper.setText(com.jy.hypt.R.id.tv_yundanhao, item.shippingNo)
        helper.setText(R.id.tv_yundan_riqi, item.shippingDate)
        helper.setText(R.id.tv_taigan_shijian, item.lastModifyTime)
        helper.setText(com.jy.hypt.R.id.tv_chepaihao, item.licensePlateNo)
        // A tonne suffix is appended, e.g. fillingQuantity 25.0 is shown as 25.0吨.
        helper.setText(R.id.tv_chongzhuang_shuliang, item.fillingQuantity.toString() + "吨")
        helper.setText(com.jy.hypt.R.id.tv_siji_xingming, item.driverName)
        helper.setText(com.jy.hypt.R.id.tv_yayunyuan_xingming, item.supercargoName)
        helper.setText(R.id.tv_siji_dianhua, item.driverMobile)
        helper.setText(R.id.tv_yayunyuan_dianhua, item.supercargoMobile)
        helper.setText(com.jy.hypt.R.id.tv_siji_shenfenzhenghao, item.archivesDriverIdentity)
        helper.setText(R.id.tv_siji_quka_shenfenzhenghao, item.takeCardIdentityNo)

        helper.addOnClickListener(R.id.tv_siji_dianhua)
        helper.addOnClickListener(R.id.tv_yayunyuan_dianhua)
        helper.addOnClickListener(R.id.tv_pingjia)

        // 是否评价 0-否
        if (item.hasEvaluate == 0){
            // Only 0 gives the 评价 label; every other value shows 已评价.
            helper.setText(R.id.tv_pingjia, "评价")
        }else{
            helper.setText(R.id.tv_pingjia, "已评价")
        }

        // Visibility is set after the label and listener, so a row without logisticsDelivbillH
        // hides the button whatever hasEvaluate holds. In setGone, true means visible and false
        // means gone.
        if (TextUtils.isEmpty(item.logisticsDelivbillH)){
            // 没有物流单时不显示评价
            helper.setGone(R.id.tv_pingjia, false)
        }else {
            helper.setGone(R.id.tv_pingjia, true)
        }
    }
}
