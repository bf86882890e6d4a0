/*
 * Binds each role item's fullName into tv_role and registers tv_set_role and iv_delete as child
 * click targets, so taps on either reach the adapter's item-child click listener along with the
 * row position.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.PowerManageRoleBeanItem

class PowerManageRoleAdapter : BaseQuickAdapter<PowerManageRoleBeanItem, BaseViewHolder> {
    constructor(layoutResId: Int, data: MutableList<PowerManageRoleBeanItem>?) : super(
        layoutResId,
        data
    ) {
    }

    override fun convert(helper: BaseViewHolder, item: PowerManageRoleBeanItem?) {
        helper?.addOnClickListener(R.id.tv_set_role)
        helper?.addOnClickListener(R.id.iv_delete)
        helper.setText(R.id.tv_role, item!!.fullName)
    }
}
