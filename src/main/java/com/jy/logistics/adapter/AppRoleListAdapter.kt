/*
 * Binds each AppRoleListBean to an item_app_role row, setting its title as text and using its
 * imgUrl as a drawable resource id.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.AppRoleListBean

class AppRoleListAdapter(data: List<AppRoleListBean>) : BaseQuickAdapter<AppRoleListBean, BaseViewHolder>(
    R.layout.item_app_role, data) {
    override fun convert(helper: BaseViewHolder, item: AppRoleListBean) {
        helper.setText(R.id.tv_app_role, item.title)
        helper.setImageResource(R.id.img_app_role,item.imgUrl)
    }

}
