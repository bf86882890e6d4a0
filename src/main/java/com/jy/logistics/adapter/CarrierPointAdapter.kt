/*
 * Binds one points-record row per PointDetailBean.ListBean, filling record name, signed score,
 * remark, shipping number, time, organization and rule text. BaseQuickAdapter calls convert each
 * time a row is bound.
 */
package com.jy.logistics.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.PointDetailBean

class CarrierPointAdapter(@LayoutRes layoutResId: Int, data: List<PointDetailBean.ListBean?>?) :
    BaseQuickAdapter<PointDetailBean.ListBean?, BaseViewHolder>(layoutResId, data) {


    override fun convert(
        helper: BaseViewHolder,
        item: PointDetailBean.ListBean?
    ) {
        helper.setText(R.id.tv_recordname,item!!.recordName)
        // Zero and positive scores get an explicit plus sign after the label, so 5 shows as +5 and
        // 0 as +0. A negative such as -3 keeps its own minus sign.
        if (item.score >=0){
            helper.setText(R.id.tv_point, "分值：+"+item.score)

        }else{
            helper.setText(R.id.tv_point, "分值："+item.score)

        }
        helper.setText(com.jy.hypt.R.id.tv_remark,item.remark)
        helper.setText(R.id.tv_shipnum,item.shippingNo)
        helper.setText(com.jy.hypt.R.id.tv_time,item.creatorTime)
        helper.setText(com.jy.hypt.R.id.tv_organize,item.baseOrganizeName)
        helper.setText(R.id.tv_rule,item.ruleDescription)

    }
}
