/*
 * Lists the goods lines of a supply for a driver. Each row gets a position counter, a name chosen
 * by showSecond, spec and type, quantity in tons, place and remark.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.GoodsSupplyBean

class SupplyForDrvierDetailAdapter(
    layoutId: Int,
    list: MutableList<GoodsSupplyBean.ListBean.DataDetailsEntitiesBean>,
    var showSecond: Boolean//true显示二级分类;false一级分类
) :
    BaseQuickAdapter<GoodsSupplyBean.ListBean.DataDetailsEntitiesBean, BaseViewHolder>(
        layoutId,
        list
    ) {
    override fun convert(
        helper: BaseViewHolder?,
        item: GoodsSupplyBean.ListBean.DataDetailsEntitiesBean?
    ) {
        // layoutPosition starts at zero and mData is the adapter's whole list, so the third of
        // five rows reads "货物信息  3/5".
        helper!!.setText(
            R.id.tv_goods_info,
            "货物信息  ${helper.layoutPosition + 1}/${mData.size}"
        )

        // When showSecond is true, the name is marClassName2. When it is false, the name is
        // marName.
        if (showSecond)
            helper.setText(R.id.tv_name, item!!.marClassName2)
        else
            helper.setText(R.id.tv_name, item!!.marName)

        // Spec and type are joined with a slash, so marSpec "A" and marType "B" show as "A/B".
        helper.setText(R.id.tv_marSpec, item.marSpec + "/" + item.marType)
        helper.setText(R.id.tv_prestowageQuantity, item.prestowageQuantity.toString() + "吨")
        helper.setText(R.id.tv_address, item.receiptPlace)
        helper.setText(R.id.tv_remarks, item.remark)
    }

}
