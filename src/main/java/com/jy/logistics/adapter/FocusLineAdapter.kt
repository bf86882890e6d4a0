/*
 * Lists focused routes, each with a row number, its take and arrival places, and edit and delete
 * buttons whose clicks go to the adapter's child-click listener.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.FocusLineListBean

class FocusLineAdapter : BaseQuickAdapter<FocusLineListBean,BaseViewHolder>(R.layout.item_focus_line){

    override fun convert(helper: BaseViewHolder, item: FocusLineListBean) {
        // Numbering is one-based from the layout position, so the third row shows 3.
        helper.setText(R.id.tv_number, (helper.layoutPosition + 1).toString())
        helper.setText(R.id.tv_start_and_end, item.take + " — " + item.arrival)
        helper.addOnClickListener(R.id.img_edit)
        helper.addOnClickListener(R.id.img_del)
    }

}
