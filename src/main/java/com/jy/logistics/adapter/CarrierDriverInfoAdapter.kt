/*
 * Binds one driver entry: name, phone and ID number with fixed prefixes, and a review-status badge
 * whose text and background come from examineCode. Taps on the unbind and view buttons go to the
 * adapter's child-click listener.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.CarrierDriverInfoBean

class CarrierDriverInfoAdapter(layoutResId: Int, data: MutableList<CarrierDriverInfoBean.ListBean>?) :
    BaseQuickAdapter<CarrierDriverInfoBean.ListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CarrierDriverInfoBean.ListBean?) {
        // A null item throws here, so the list must hold no nulls.
        helper.setText(R.id.tv_name, item!!.driverName)
        helper.setText(R.id.tv_phone, "电话：" + item.mobile)
        helper.setText(R.id.tv_idcard, "身份证：" + item.identityNo)
        helper.addOnClickListener(R.id.tv_unbind)
        helper.addOnClickListener(R.id.tv_look)

        // Codes 0 to 3 map to not reviewed, reviewing, reviewed and rejected. Codes 0 and 3 share
        // the red background. Any other code leaves the badge as the recycled row had it.
        when (item.examineCode) {
            0 -> {
                helper.setText(R.id.tv_examineCode, "未审核")
                helper.setBackgroundRes(R.id.tv_examineCode, R.drawable.bg_red_3)
            }
            1 -> {
                helper.setText(R.id.tv_examineCode, "审核中")
                helper.setBackgroundRes(R.id.tv_examineCode, R.drawable.bg_orange_3)
            }
            2 -> {
                helper.setText(R.id.tv_examineCode, "已审核")
                helper.setBackgroundRes(R.id.tv_examineCode, R.drawable.bg_green_3)
            }
            3 -> {
                helper.setText(R.id.tv_examineCode, "未通过")
                helper.setBackgroundRes(R.id.tv_examineCode, R.drawable.bg_red_3)
            }
        }
    }
}
