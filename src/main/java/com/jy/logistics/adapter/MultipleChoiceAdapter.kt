/*
 * Binds each MultipleChoiceBean row to its text and a check icon whose selected state follows the
 * bean's isSelect flag.
 */
package com.jy.logistics.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.MultipleChoiceBean

class MultipleChoiceAdapter( layoutId: Int,
                        data: MutableList<MultipleChoiceBean>?
): BaseQuickAdapter<MultipleChoiceBean, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder?, item: MultipleChoiceBean?) {
        helper!!.setText(R.id.tv_str, item!!.showStr)
        val iv_check: ImageView = helper.getView(R.id.iv_check)
        // This is set on every bind, true or false, so a recycled row never keeps the last item's
        // check.
        iv_check.isSelected = item.isSelect
    }

}
