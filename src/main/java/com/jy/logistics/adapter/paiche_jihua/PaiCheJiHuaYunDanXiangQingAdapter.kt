/*
 * Binds one stowage-list item per row of a BaseQuickAdapter list. The item's isShow() flag
 * controls whether the detail block is visible, which arrow icon is used and which header
 * background is set. After that, goods, quantity, address, contact and remark fields are filled as
 * text.
 */
package com.jy.logistics.adapter.paiche_jihua

import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaYunDanXiangQingBean

class PaiCheJiHuaYunDanXiangQingAdapter(
    layoutResId: Int, data: List<PaiCheJiHuaYunDanXiangQingBean.LargeOrderSupplyStowageListBean>?
) : BaseQuickAdapter<PaiCheJiHuaYunDanXiangQingBean.LargeOrderSupplyStowageListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: PaiCheJiHuaYunDanXiangQingBean.LargeOrderSupplyStowageListBean?) {
        val view = helper.getView<ImageView>(R.id.iv_arrow)
        val view1 = helper.getView<LinearLayout>(R.id.ll_goods_title)
        // item!! throws if the list holds a null entry. Each branch sets detail visibility, arrow
        // and background together, so a recycled holder never keeps the previous row's expanded
        // look.
        if (item!!.isShow()) {
            helper.setGone(R.id.ll_detail, true)
            view.setImageResource(R.mipmap.icon_down_arrow_2)
            view1.background = mContext.getDrawable(R.drawable.bg_goods_5_nobottom)
        } else {
            helper.setGone(R.id.ll_detail, false)
            view.setImageResource(R.mipmap.icon_right_arrow)
            view1.background = mContext.getDrawable(R.drawable.bg_goods_5)
        }
        // The picture list and the tv_zhuangxiekou block are hidden on every row, whatever the
        // item holds.
        helper.setGone(com.jy.hypt.R.id.rv_pic, false)
        helper.setGone(R.id.ll_zhuangxiekou, false)
        helper.setText(R.id.tv_goods_name, item.marName)
        helper.setText(R.id.tv_marSpec, item.marSpec)
        helper.setText(R.id.tv_marType, item.marType)
        helper.setText(R.id.tv_measdocName, item.measdocName)
        // The quantity is shown as whatever toString prints for the field, with no unit added.
        helper.setText(R.id.tv_stowageQuantity, item.stowageQuantity.toString())
        helper.setText(R.id.tv_archivesCustomerAddress, item.detailInfo)
        helper.setText(R.id.tv_contactName, item.contactName)
        helper.setText(R.id.tv_contactNumber, item.contactNumber)
        helper.setText(com.jy.hypt.R.id.tv_remark, item.orderRemarks)
    }

}
