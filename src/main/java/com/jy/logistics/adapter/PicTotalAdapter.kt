/*
 * Binds each unload record to two nested horizontal picture strips, one for unload photos and one
 * for returned-receipt photos, each driven by its own PicAdapter. Every bind builds fresh lists,
 * adapters and layout managers for both RecyclerViews, so a recycled row never keeps the pictures
 * of the record it showed before.
 */
package com.jy.logistics.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.PicBean
import com.jy.logistics.bean.SettlementDetailBean

class PicTotalAdapter(layoutResId: Int, data: List<SettlementDetailBean.BodyBean.UnloadListBean>):
    BaseQuickAdapter<SettlementDetailBean.BodyBean.UnloadListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: SettlementDetailBean.BodyBean.UnloadListBean?) {

        val rvUnload: RecyclerView = helper.getView(R.id.rv_pic_upload)//卸货图片
        val rvReturn :RecyclerView= helper.getView(R.id.rv_pic_return)//返单图片

        // The pictures are copied into a new mutable list, so the nested adapter holds its own
        // list rather than the bean's.
        var picList :MutableList<PicBean> = mutableListOf()
        picList.addAll(item!!.unLoadDelivbillBUnloadPicList)
        var picAdapter = PicAdapter(R.layout.item_pic,picList)
        var linerLayoutManager = LinearLayoutManager(mContext)
        linerLayoutManager.orientation= RecyclerView.HORIZONTAL
        rvUnload.layoutManager = linerLayoutManager
        rvUnload.adapter=picAdapter
        rvUnload.setHasFixedSize(true)
        // With nested scrolling off, scrolls inside the strip are not dispatched to a
        // nested-scrolling parent.
        rvUnload.isNestedScrollingEnabled=false

        var picList2 :MutableList<PicBean> = mutableListOf()
        picList2.addAll(item.rebackDelivbillBUnloadPicList)
        var picAdapter2 = PicAdapter(R.layout.item_pic,picList2)
        var linerLayoutManager2 = LinearLayoutManager(mContext)
        linerLayoutManager2.orientation= RecyclerView.HORIZONTAL
        rvReturn.layoutManager = linerLayoutManager2
        rvReturn.adapter=picAdapter2
        rvReturn.setHasFixedSize(true)
        rvReturn.isNestedScrollingEnabled=false
    }
}
