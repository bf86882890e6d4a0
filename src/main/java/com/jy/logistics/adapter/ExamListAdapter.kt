/*
 * Binds each ExamBean.RecordsBean to a row showing its name and question-category text. Because of
 * the !!, convert throws on a null entry.
 */
package com.jy.logistics.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.ExamBean

class ExamListAdapter(@LayoutRes layoutResId: Int, data: MutableList<ExamBean.RecordsBean?>?) :
    BaseQuickAdapter<ExamBean.RecordsBean?, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ExamBean.RecordsBean?) {
        helper.setText(R.id.tv_name,item!!.name)
        helper.setText(R.id.tv_category,item.questionCategory_dictText)

    }
}
