/*
 * Binds trailer choices into the same multiple-choice row as MultipleChoiceAdapter, showing text
 * and selected state. The text is drawn gray or black depending on the item's reminder fields.
 */
package com.jy.logistics.adapter.weihua_menwei

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.weihua_menwei.MultipleChoiceBeanForGuaChe

class MultipleChoiceAdapterForGuaChe(data: MutableList<MultipleChoiceBeanForGuaChe>?) :
    BaseQuickAdapter<MultipleChoiceBeanForGuaChe, BaseViewHolder>(
        R.layout.dialog_multiple_choice_item,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: MultipleChoiceBeanForGuaChe) {
        helper.setText(R.id.tv_multiple_choice_content, item.showStr)
        helper.getView<ImageView>(R.id.img_multiple_choice_check).setSelected(item.isSelect)

        val tvShowStr = helper.getView<TextView>(R.id.tv_multiple_choice_content)

        // Gray is used only when reminderMessage is non-empty and reminderMessageType is 1. An
        // empty message or any other type falls back to black. Unlike
        // MultipleChoiceAdapterForYaYunYuan, the row stays enabled here, so the gray text marks
        // the entry without blocking taps.
        if (!TextUtils.isEmpty(item.reminderMessage) && item.reminderMessageType == 1) {
            tvShowStr.setTextColor(ColorUtils.getColor(R.color.gray_text))
        } else {
            tvShowStr.setTextColor(ColorUtils.getColor(R.color.black_text))
        }

    }
}
