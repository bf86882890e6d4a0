/*
 * Binds MultipleChoiceBeanForYaYunYuan choices into the shared row, showing text and the check
 * image's selected state. Rows whose isOnWay is 1 are disabled.
 */
package com.jy.logistics.adapter.weihua_menwei

import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.weihua_menwei.MultipleChoiceBeanForYaYunYuan

class MultipleChoiceAdapterForYaYunYuan(data: MutableList<MultipleChoiceBeanForYaYunYuan>?) :
    BaseQuickAdapter<MultipleChoiceBeanForYaYunYuan, BaseViewHolder>(
        R.layout.dialog_multiple_choice_item,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: MultipleChoiceBeanForYaYunYuan) {
        helper.setText(R.id.tv_multiple_choice_content, item.showStr)
        helper.getView<ImageView>(R.id.img_multiple_choice_check).setSelected(item.isSelect)

        // 1：在途中
        val textView = helper.getView<TextView>(R.id.tv_multiple_choice_content)

        // isOnWay 1 grays the text and disables itemView, and a disabled view does not react to
        // touch clicks. Any other value restores black text and enables the row; this must be set
        // explicitly because holders are reused.
        if (1 == item.isOnWay) {
            textView.setTextColor(ColorUtils.getColor(R.color.gray_text))
            helper.itemView.isEnabled = false
        } else {
            textView.setTextColor(ColorUtils.getColor(R.color.black_text))
            helper.itemView.isEnabled = true
        }

    }
}
