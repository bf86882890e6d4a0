/*
 * Binds one row per material (code, quantity, name, type, spec) and nests a
 * ZhuangXieDetailChildAdapter list of that material's handling entries inside it. A delete tap in
 * a child row goes up through the child's inner listener to this adapter's outer listener, which
 * receives both the outer row index and the inner index.
 */
package com.jy.logistics.adapter.jiangxi_jiaohao

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.jiangxi_jiaohao.ZhuangXieDetailBean

class ZhuangXieDetailAdapter(data: MutableList<ZhuangXieDetailBean.LoaderMarListBean>) :
    BaseQuickAdapter<ZhuangXieDetailBean.LoaderMarListBean, BaseViewHolder>(
        R.layout.item_zhuangxie_detail, data
    ) {

    override fun convert(holder: BaseViewHolder, info: ZhuangXieDetailBean.LoaderMarListBean) {
        // The outer index sent to the listener is the layout position minus one, so the row at
        // layout position 3 reports 2.
        val outerPosition = holder.layoutPosition - 1

        holder.setText(R.id.tv_wuliao_bianma, info.marCode)
        holder.setText(R.id.tv_dunwei, info.stowageQuantity)
        holder.setText(R.id.tv_wuliao_mingcheng, info.marName)
        holder.setText(R.id.tv_xinghao, info.marType)
        holder.setText(R.id.tv_guige, info.marSpec)

        if (info.handlingRecordDetailVOList != null && info.handlingRecordDetailVOList.size > 0) {
            val rvList: RecyclerView = holder.getView(R.id.rv_list)
            // A fresh layout manager and child adapter are made on each bind, so a recycled row
            // does not keep the entries of the material it showed before.
            rvList.layoutManager = LinearLayoutManager(rvList.context)
            val zhuangXieDetailAdapter = ZhuangXieDetailChildAdapter(info.handlingRecordDetailVOList)
            rvList.adapter = zhuangXieDetailAdapter

            zhuangXieDetailAdapter.setOnInnerItemClickListener(object :
                ZhuangXieDetailChildAdapter.OnInnerItemClickListener {
                override fun onInnerItemClick(innerPosition: Int) {
                    // This is dereferenced with !!, so an outer listener must be set before any
                    // child delete is tapped.
                    listener!!.onOuterItemClick(outerPosition, innerPosition)
                }

            })

        } else {
            // Clearing the adapter keeps a recycled row from showing the children of its previous
            // material.
            holder.getView<RecyclerView>(R.id.rv_list).adapter = null
        }
        // The divider is hidden on the last row, because BaseViewHolder.setGone(id, false) sets
        // the view to GONE.
        if (holder.layoutPosition == itemCount - 1) {
            holder.setGone(R.id.line_h, false)
        } else {
            holder.setGone(R.id.line_h, true)
        }
    }

    interface OnOuterItemClickListener {
        fun onOuterItemClick(outerPosition: Int, innerPosition: Int)
    }

    private var listener: OnOuterItemClickListener? = null

    fun setOnOuterItemClickListener(listener: OnOuterItemClickListener) {
        this.listener = listener
    }
}
