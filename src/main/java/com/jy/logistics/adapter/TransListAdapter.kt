/*
 * Binds the file tiles of the modify-driver grid, where an empty title means no file has been
 * uploaded yet.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.hypt.R
import com.jy.logistics.bean.ModifyDriverGridBean

/**
 * 修改司机 页面 gridlayout的adapter
 *
 */
class TransListAdapter : BaseQuickAdapter<ModifyDriverGridBean, BaseViewHolder> {

    public constructor(layoutResId: Int, data: MutableList<ModifyDriverGridBean>) : super(layoutResId, data)

    override fun convert(helper: BaseViewHolder, item: ModifyDriverGridBean?) {
        // Taps on add, delete and the name go to the adapter's child-click listener, which tells
        // them apart by view id.
        helper.addOnClickListener(R.id.iv_file_add)
        helper.addOnClickListener(R.id.iv_file_delete)
        helper.addOnClickListener(R.id.tv_file_name)
        helper.setText(R.id.tv_file_name, if (item!!.title == "") "未上传" else item.title)
        // Exactly one of add or delete shows: an uploaded file offers delete, and an empty slot
        // offers add.
        if (item.title != "") {
            helper.setGone(R.id.iv_file_add, false)
            helper.setGone(R.id.iv_file_delete, true)
        } else {
            helper.setGone(R.id.iv_file_add, true)
            helper.setGone(R.id.iv_file_delete, false)
        }
    }
}
