/*
 * Shows each ModifyDriverGridBean as a read-only file row. The title goes into tv_file_name, which
 * also reports clicks, and the add and delete icons are always hidden.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.hypt.R
import com.jy.logistics.bean.ModifyDriverGridBean

class TransListAdapterNoModify(layoutResId: Int, data: List<ModifyDriverGridBean>?) :
    BaseQuickAdapter<ModifyDriverGridBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ModifyDriverGridBean?) {
        helper.addOnClickListener(R.id.tv_file_name);
       // An empty title shows the placeholder label instead of a blank cell.
       helper.setText(R.id.tv_file_name, if (item!!.getTitle()=="") "未上传" else  item.getTitle())
        helper.setGone(R.id.iv_file_add, false)
        helper.setGone(R.id.iv_file_delete, false)

    }
}
