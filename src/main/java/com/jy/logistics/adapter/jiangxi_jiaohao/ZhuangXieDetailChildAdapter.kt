/*
 * Binds each handling entry of one material (mode, stevedores, quantity) and reports taps on its
 * delete button, with the entry's position, to an optional listener. ZhuangXieDetailAdapter
 * creates one of these per outer row and passes the callbacks upward.
 */
package com.jy.logistics.adapter.jiangxi_jiaohao

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.jy.logistics.R
import com.jy.logistics.bean.jiangxi_jiaohao.ZhuangXieDetailBean

class ZhuangXieDetailChildAdapter(data: MutableList<ZhuangXieDetailBean.LoaderMarListBean.HandlingRecordDetailVOListBean>) :
    BaseQuickAdapter<ZhuangXieDetailBean.LoaderMarListBean.HandlingRecordDetailVOListBean, BaseViewHolder>(
        R.layout.item_zhuangxie_detail_child, data
    ) {

    override fun convert(
        holder: BaseViewHolder,
        info: ZhuangXieDetailBean.LoaderMarListBean.HandlingRecordDetailVOListBean
    ) {
        // The position is captured at bind time, and the delete click reports that value.
        val innerPosition = holder.layoutPosition

        holder.setText(R.id.tv_zhuangxie_fangshi, info.handlingModeName)
        holder.setText(R.id.tv_zhuangxieren, info.stevedores)
        holder.setText(R.id.tv_bentiao_zhuangxie_shuliang, info.handlingQuantity)

        val tvDel: ShapeTextView = holder.getView(R.id.tv_del)

        tvDel.setOnClickListener {
            // With no listener set, the tap does nothing.
            listener?.onInnerItemClick(innerPosition)
        }
        // Only the last entry hides its divider: with three entries, only position 2 loses it.
        if (innerPosition == itemCount - 1) {
            holder.setGone(R.id.line_h, false)
        } else {
            holder.setGone(R.id.line_h, true)
        }
    }

    interface OnInnerItemClickListener {
        fun onInnerItemClick(innerPosition: Int)
    }

    private var listener: OnInnerItemClickListener? = null

    fun setOnInnerItemClickListener(listener: OnInnerItemClickListener) {
        this.listener = listener
    }
}
