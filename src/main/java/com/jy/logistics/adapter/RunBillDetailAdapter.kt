/*
 * Fills an expandable row of a settlement detail list: the item's isShow flag decides whether the
 * detail block is open and which arrow and title background are shown. The goods fields are then
 * written as text on every bind, whether or not the block is open.
 */
package com.jy.logistics.adapter

import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.SettlementDetailBean

class RunBillDetailAdapter : BaseQuickAdapter<SettlementDetailBean.BodyBean, BaseViewHolder> {
    constructor(layoutResId: Int, data: MutableList<SettlementDetailBean.BodyBean>?) : super(
        layoutResId,
        data
    ) {
    }

    override fun convert(helper: BaseViewHolder, item: SettlementDetailBean.BodyBean?) {

        val imageView=helper.getView<ImageView>(R.id.iv_arrow)
        val goodsTitle=helper.getView<LinearLayout>(R.id.ll_goods_title)

        // convert only reads isShow, and the open or closed state lives in the item. Whatever
        // flips the flag must rebind the row for the arrow, background and detail block to change
        // together.
        if (item!!.isShow) {
            helper.setGone(R.id.ll_detail,true)
            imageView.setImageResource(R.mipmap.icon_down_arrow_2)
            // When expanded, the title uses the background without a bottom edge so it joins the
            // detail block below it.
            goodsTitle.background=mContext.getDrawable(R.drawable.bg_goods_5_nobottom)
        } else {
            helper.setGone(R.id.ll_detail,false)
            imageView.setImageResource(R.mipmap.icon_right_arrow)
            goodsTitle.background=mContext.getDrawable(R.drawable.bg_goods_5)
        }

        // These two are set on every bind regardless of item data: rv_pic is always hidden and
        // tv_unlplaceName always shown.
        helper.setGone(com.jy.hypt.R.id.rv_pic,false)
        helper.setGone(R.id.tv_unlplaceName,true)
        helper.setText(R.id.tv_goods_name, item.marName)
        helper.setText(R.id.tv_marSpec, item.marSpec)
        helper.setText(R.id.tv_marType, item.marType)
        helper.setText(R.id.tv_measdocName, item.measdocName)
        // stowageQuantity is shown as its plain toString with no unit.
        helper.setText(R.id.tv_stowageQuantity, item.stowageQuantity.toString())
        helper.setText(R.id.tv_archivesCustomerAddress, item.detailInfo)
        helper.setText(R.id.tv_contactName, item.contactName)
        helper.setText(R.id.tv_contactNumber, item.contactNumber)
        helper.setText(com.jy.hypt.R.id.tv_remark, item.remarks)

    }
}
