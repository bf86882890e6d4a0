package com.jy.logistics.widget.multichoice

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R

class MultipleChoiceAdapter(data: List<MultipleChoiceBean>) :
    BaseQuickAdapter<MultipleChoiceBean, BaseViewHolder>(R.layout.dialog_multiple_choice_item, data) {

    override fun convert(helper: BaseViewHolder, item: MultipleChoiceBean) {
        helper.setText(R.id.tv_multiple_choice_content, item.showStr)

        // Set on every bind, so a recycled row never keeps the previous item's check state.
        helper.getView<ImageView>(R.id.img_multiple_choice_check).isSelected = item.isSelect
    }
}
