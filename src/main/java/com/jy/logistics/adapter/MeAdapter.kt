/*
 * Shows menu entries, each with a title and an icon resource, separated by divider lines.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.hypt.R
import com.jy.logistics.bean.MeFragmentItemBean

class MeAdapter(layoutResId: Int, data: List<MeFragmentItemBean>) : BaseQuickAdapter<MeFragmentItemBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: MeFragmentItemBean?) {
        helper.setText(R.id.tv_title,item!!.title)
        helper.setImageResource(R.id.iv_item,item.pic)
        // The divider v_line is hidden only on the row at the last data index, so the list ends
        // without a trailing line.
        if (helper.layoutPosition == data.size-1){
            helper.setGone(R.id.v_line,false)
        } else {
            helper.setGone(R.id.v_line,true)
        }
    }

}
