/*
 * Binds each goods entry of one supply record, showing its position as n/total and either
 * marClassName2 or marName depending on showSecond.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.GoodsSupplyBean

class SupplyForDriverDetailAdapter(
    layoutResId: Int,
    data: MutableList<GoodsSupplyBean.ListBean.DataDetailsEntitiesBean>,
    showSecond: Boolean
) : BaseQuickAdapter<GoodsSupplyBean.ListBean.DataDetailsEntitiesBean, BaseViewHolder>(layoutResId, data) {
    var showSecond = false

    override fun convert(helper: BaseViewHolder, item: GoodsSupplyBean.ListBean.DataDetailsEntitiesBean?) {
        // layoutPosition is 0-based, so the third of five rows reads 货物信息  3/5.
        helper.setText(R.id.tv_goods_info, "货物信息  ${helper.layoutPosition + 1}/${mData.size}")
        if (showSecond) {
            helper.setText(R.id.tv_name, item!!.marClassName2)
        } else {
            helper.setText(R.id.tv_name, item!!.marName)
        }
        helper.setText(R.id.tv_marSpec, item.marSpec + "/" + item.marType)
        helper.setText(R.id.tv_prestowageQuantity, "${item.prestowageQuantity}吨")
        helper.setText(R.id.tv_address, item.receiptPlace)
        helper.setText(R.id.tv_remarks, item.remark)
    }

    /**
     * Runs after the property's default of false, so the constructor value is what convert reads.
     */
    init {
        this.showSecond = showSecond
    }
}
