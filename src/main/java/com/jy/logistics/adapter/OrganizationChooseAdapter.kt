/*
 * Shows each chosen organization's text with a close icon, whose taps go to the item child click
 * listener. View ids come from com.jy.hypt.R.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.hypt.R
import com.jy.logistics.bean.UploadOrgBean

class OrganizationChooseAdapter(layoutResId:Int, data:List<UploadOrgBean>) : BaseQuickAdapter<UploadOrgBean,BaseViewHolder>(layoutResId, data ){
    override fun convert(helper: BaseViewHolder, item: UploadOrgBean?) {
        helper.setText(R.id.tv_organize ,item!!.showText)
        helper.addOnClickListener(R.id.iv_close)
    }
}
