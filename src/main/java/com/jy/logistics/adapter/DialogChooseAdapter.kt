/*
 * Shows one option name per OptionsBaseBean in a dialog list.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.OptionsBaseBean

/**
 * Dialog  选择数据适配器
 */
class DialogChooseAdapter(
    layoutResId: Int,
    data: MutableList<OptionsBaseBean>?
) :
    BaseQuickAdapter<OptionsBaseBean, BaseViewHolder>(layoutResId, data) {

    //item数据处理
    override fun convert(helper: BaseViewHolder, item: OptionsBaseBean) {
        // Keeps RecyclerView from returning this holder to its pool, so its view is not reused for
        // another position.
        helper.setIsRecyclable(false)
        helper.setText(R.id.optionName, item!!.item)
    }

}
