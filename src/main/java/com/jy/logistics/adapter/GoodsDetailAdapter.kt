/*
 * Shows goods detail entries as collapsible rows. The bean's isShow flag decides whether the
 * detail block is visible, which arrow icon appears and which title background is used. The
 * expanded state lives only in the bean, so a toggle means flipping isShow and rebinding the row.
 * The remaining fields are copied into the row as text.
 */
package com.jy.logistics.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.GoodsSupplyBean

class GoodsDetailAdapter(
    @LayoutRes layoutResId: Int,
    data: List<GoodsSupplyBean.ListBean.DataDetailsEntitiesBean?>?
) :
    BaseQuickAdapter<GoodsSupplyBean.ListBean.DataDetailsEntitiesBean?, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: GoodsSupplyBean.ListBean.DataDetailsEntitiesBean?) {
        val iv_arrow = helper.getView<ImageView>(R.id.iv_arrow)
        val ll_goods_title = helper.getView<LinearLayout>(R.id.ll_goods_title)
        val isShow = item!!.isShow
        // Both branches set all three views, so a recycled row never keeps the arrow, background
        // or detail visibility of an earlier item.
        if (isShow) {
            helper.setGone(R.id.ll_detail, true)
            iv_arrow.setImageResource(R.mipmap.icon_down_arrow_2)
            ll_goods_title.background = mContext.getDrawable(R.drawable.bg_goods_5_nobottom)
        } else {
            helper.setGone(R.id.ll_detail, false)
            iv_arrow.setImageResource(R.mipmap.icon_right_arrow)
            ll_goods_title.background = mContext.getDrawable(R.drawable.bg_goods_5)
        }
        helper.setText(R.id.tv_name, item.marName)
        helper.setText(R.id.tv_xinghao, item.marType)
        helper.setText(R.id.tv_address, item.receiptPlace)
        helper.setText(com.jy.hypt.R.id.tv_unit, item.measdocName)
        helper.setText(R.id.tv_prestowageQuantity, item.prestowageQuantity.toString())
        helper.setText(R.id.tv_marSpec, item.marSpec)
        helper.setText(R.id.tv_code, item.marCode)
        helper.setText(R.id.tv_remarks, item.remark)
    }


}
