/*
 * Lists permission entries by full name, reflecting each item's isSelect flag in the row
 * background's selected state and forwarding taps on the explain icon.
 */
package com.jy.logistics.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.hypt.R
import com.jy.logistics.bean.Children2

//权限设置
class PowerManagePermissionAdapter(layoutResId:Int, data:MutableList<Children2>):
    BaseQuickAdapter<Children2,BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Children2?) {
        val llAll:LinearLayout = helper.getView(R.id.ll_all)//item背景
        // The selected state lets a state-list background mark chosen rows. It is set on every
        // bind so recycled rows match their item.
        llAll.isSelected=item!!.isSelect

        helper.setText(R.id.tv_name,item.fullName)
        helper.addOnClickListener(R.id.iv_explan)
    }
}
