/*
 * Shows the answer-card numbers for exam records and highlights one position. setSelectPos moves
 * the highlight by rebinding only the old row and the new row.
 */
package com.jy.logistics.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.hypt.R
import com.jy.logistics.bean.ExamDetailBean

class ExamDetailCardAdapter(
    @LayoutRes layoutResId: Int,
    data: MutableList<ExamDetailBean.Record?>?
) : BaseQuickAdapter<ExamDetailBean.Record?, BaseViewHolder>(layoutResId, data) {
    var index=0
    var oldIndex=0

    override fun convert(helper: BaseViewHolder, item: ExamDetailBean.Record?) {
        helper.setText(R.id.tv_num,item!!.sort.toString())

        //当前位置为选中位置时，itemView设为选中状态
        helper.itemView.isSelected = index== helper.layoutPosition
    }

    /**
     * Example: with the highlight at 2, setSelectPos(5) rebinds row 2 as unselected and row 5 as
     * selected, then stores 5 as oldIndex for the next call.
     */
    fun setSelectPos( newIndex: Int){
       index=newIndex
        this.notifyItemChanged(oldIndex)
        this.notifyItemChanged(index)
        oldIndex=index

    }

}
