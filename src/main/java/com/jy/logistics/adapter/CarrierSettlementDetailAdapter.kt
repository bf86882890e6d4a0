/*
 * Fills a read-only settlement row from SettlementBean.ListBean: route, shipping and large-order
 * numbers, quantity with a unit suffix, time, organization, department, tax-inclusive amount and
 * transport type. Each convert resets the visibility of the optional and editing views, so a
 * recycled row never keeps the state of the item it showed before.
 */
package com.jy.logistics.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.SettlementBean

class CarrierSettlementDetailAdapter(
    @LayoutRes layoutResId: Int,
    data: MutableList<SettlementBean.ListBean?>?
) : BaseQuickAdapter<SettlementBean.ListBean?, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: SettlementBean.ListBean?) {
        // 通用的显示
        helper.setGone(R.id.rl_type2, false)
        // item!! throws on a null list entry. The address line joins the pickup and customer
        // addresses with " - ".
        helper.setText(R.id.tv_address, item!!.pickUpAddress + " - " + item.archivesCustomerAddress)

        helper.setText(R.id.tv_form_num, item.shippingNo)
        val largeOrder = helper.getView<LinearLayout>(R.id.ll_large_order)
        // TextUtils.isEmpty is true for both null and empty, so the whole large-order row stays
        // hidden unless a number exists.
        if (TextUtils.isEmpty(item.largeOrderNo)) {
            largeOrder.visibility = View.GONE
        } else {
            largeOrder.visibility = View.VISIBLE
            helper.setText(R.id.tv_large_order, item.largeOrderNo)
        }
        helper.setText(com.jy.hypt.R.id.tv_weight, item.quantity.toString() + "吨")
        helper.setText(R.id.tv_ship_time, item.shippingTime)
        helper.setText(com.jy.hypt.R.id.tv_org, item.baseOrganizeName)
        helper.setText(com.jy.hypt.R.id.tv_department, item.freightBearDeptName)


        helper.setText(com.jy.hypt.R.id.tv_money, item.actualAccountTaxMoney.toString() + "元(含税)")
        //隐藏添加 修改框
        helper.setGone(R.id.tv_add_form,false)
        helper.setGone(R.id.tv_remove_form,false)
        helper.setGone(R.id.ll_adjust,false)
        // Only tranType 1 selects the first label; any other value, including 0 or an unknown
        // code, falls to the second.
        if (item.tranType==1){

            helper.setText(com.jy.hypt.R.id.tv_jiaoyi_leixing,"化工")
        }else{
            helper.setText(com.jy.hypt.R.id.tv_jiaoyi_leixing,"化肥")
        }
    }
}
