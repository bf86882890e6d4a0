/*
 * Shows one hotline per row, with the WuLiaoBean text as the name and its value as the number, and
 * sends taps on bt_call to the adapter's child-click listener.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean

class HotLineListAdapter(data: List<WuLiaoBean>) : BaseQuickAdapter<WuLiaoBean, BaseViewHolder>(R.layout.item_hotline_list, data) {

    override fun convert(helper: BaseViewHolder, item: WuLiaoBean) {
        helper.setText(R.id.tv_name,item.text)
        helper.setText(R.id.tv_tel,item.value)
        helper.addOnClickListener(R.id.bt_call)
    }

}
