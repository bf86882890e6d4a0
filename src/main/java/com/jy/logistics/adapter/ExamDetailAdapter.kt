/*
 * Lists the answer options of an exam question and marks as selected the options found in the
 * student's answer.
 */
package com.jy.logistics.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.hypt.R
import com.jy.logistics.bean.ExamDetailBean

class ExamDetailAdapter(
    @LayoutRes layoutResId: Int,
    data: MutableList<ExamDetailBean.answerBean?>?
) : BaseQuickAdapter<ExamDetailBean.answerBean?, BaseViewHolder>(layoutResId, data) {
    /**
     * Starts empty, so no option is selected until setAnswer is called.
     */
    private var studentAnswer: String = ""

    override fun convert(helper: BaseViewHolder, item: ExamDetailBean.answerBean?) {
        helper.setText(R.id.tv_choose, item!!.label)
        helper.setText(
            com.jy.logistics.R.id.optionName,
            item.option_name.replace("<p>", "").replace("</p>", "")
        )
        // Selection is a substring test: an answer of "AC" selects the rows labelled A and C.
        helper.itemView.isSelected = studentAnswer.contains(item.label)
    }

    fun setAnswer(studentAnswer: String?) {
        // A null answer is stored as empty. Rows only pick up the new value when they are next
        // bound, because nothing here notifies the adapter.
        this.studentAnswer = studentAnswer ?: ""
    }

}
