/*
 * Shows each driver choice's showStr in the shared multiple-choice row and sets the check image's
 * selected state from isSelect, so its selected-state drawable mirrors the flag. This adapter
 * never changes isSelect itself.
 */
package com.jy.logistics.adapter.weihua_menwei

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.weihua_menwei.MultipleChoiceBeanForDriver

class MultipleChoiceAdapter(data: MutableList<MultipleChoiceBeanForDriver>?) :
    BaseQuickAdapter<MultipleChoiceBeanForDriver, BaseViewHolder>(
        R.layout.dialog_multiple_choice_item,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: MultipleChoiceBeanForDriver) {
        helper.setText(R.id.tv_multiple_choice_content, item.showStr)
        helper.getView<ImageView>(R.id.img_multiple_choice_check).setSelected(item.isSelect)
    }
}
