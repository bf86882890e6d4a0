/*
 * Binds one goods row of a settlement detail, which expands or collapses on the bean's isShow
 * flag. Each row nests a list of unload pictures. The expanded state drives three views together:
 * the detail block, the arrow icon and the title background, which switches to the nobottom
 * drawable when open. Toggling isShow and rebinding the row is what switches it.
 */
package com.jy.logistics.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.SettlementDetailBean

class SettlementDetailAdapter : BaseQuickAdapter<SettlementDetailBean.BodyBean, BaseViewHolder> {
    public constructor(layoutResId: Int, data: MutableList<SettlementDetailBean.BodyBean>) : super(layoutResId, data)

    override fun convert(helper: BaseViewHolder, item: SettlementDetailBean.BodyBean?) {
        val img = helper.getView<ImageView>(R.id.iv_arrow)
        val recyclerView = helper.getView<RecyclerView>(com.jy.hypt.R.id.rv_pic)
        val ll_goods_title = helper.getView<LinearLayout>(R.id.ll_goods_title)
        // item must be non-null; the !! throws NullPointerException otherwise.
        if (item!!.isShow) {
            helper.setGone(R.id.ll_detail, true)
            img.setImageResource(R.mipmap.icon_down_arrow_2)
            ll_goods_title.setBackground(mContext.getDrawable(R.drawable.bg_goods_5_nobottom))
        } else {
            helper.setGone(R.id.ll_detail, false)
            img.setImageResource(R.mipmap.icon_right_arrow)
            ll_goods_title.setBackground(mContext.getDrawable(R.drawable.bg_goods_5))
        }
        helper.setText(R.id.tv_goods_name, item.marName)
        helper.setText(R.id.tv_unlplaceName, item.unlplaceName)
        helper.setText(R.id.tv_marSpec, item.marSpec)
        helper.setText(R.id.tv_marType, item.marType)
        helper.setText(R.id.tv_measdocName, item.measdocName)
        helper.setText(R.id.tv_stowageQuantity, item.stowageQuantity.toString())

        helper.setText(R.id.tv_archivesCustomerAddress, item.archivesCustomerAddress)
        helper.setText(R.id.tv_contactName, item.contactName)
        helper.setText(R.id.tv_contactNumber, item.contactNumber)
        helper.setText(com.jy.hypt.R.id.tv_remark, item.orderRemarks)

        // Copies the unload entries into a fresh list so the picture adapter does not hold the
        // bean's own list; a new adapter is built on every bind.
        val list: MutableList<SettlementDetailBean.BodyBean.UnloadListBean> = mutableListOf()
        list.addAll(item.delivbillBUnloadList)
        val adapter = PicTotalAdapter(R.layout.item_pic_uploadorreback, list)

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        // With nested scrolling off, the inner list does not take scroll gestures, so the outer
        // list scrolls as one.
        recyclerView.setNestedScrollingEnabled(false)
    }

}
