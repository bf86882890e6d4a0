/*
 * Renders permission entries as tiles whose icon and background come from drawable resource ids
 * held in each item, titled with fullName.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.PermissionBean

//办公区权限
class OfficeAdapter(layoutResId:Int ,data:List<PermissionBean.ListBean>): BaseQuickAdapter<PermissionBean.ListBean,BaseViewHolder>(layoutResId,data) {
    /**
     * The item must be non-null; !! throws otherwise.
     */
    override fun convert(helper: BaseViewHolder, item: PermissionBean.ListBean?) {
        helper.setImageResource(R.id.iv_icon ,item!!.iconRes)
        helper.setImageResource(R.id.iv_bg ,item.bgRes)
        helper.setText(R.id.tv_title ,item.fullName)
    }
}
