/*
 * Renders a selectable queue entry from MultipleChoiceBean in a dialog, covering display text,
 * check state, lineup number, goods, size, weight, length, registration time, material code and a
 * multiple mark. Selection lives in the bean, so the check only redraws after isSelect changes and
 * the row is rebound.
 */
package com.jy.logistics.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.MultipleChoiceBean

/**
 * Dialog  选择数据适配器
 */
class DialogChoosePlateAdapter(
    layoutResId: Int,
    data: List<MultipleChoiceBean?>?
) :
    BaseQuickAdapter<MultipleChoiceBean?, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: MultipleChoiceBean?) {
        helper.setText(R.id.tv_str, item!!.showStr)
        val ivCheck = helper.getView<ImageView>(R.id.iv_check)
        ivCheck.isSelected = item.isSelect
        helper.setText(R.id.tv_lineupNo,item.lineupNo)
        helper.setText(R.id.tv_goods,item.goods)
        helper.setText(R.id.tv_size,item.size)
        helper.setText(com.jy.hypt.R.id.tv_weight,item.weight)
        helper.setText(R.id.tv_length,item.length)
        helper.setText(com.jy.hypt.R.id.tv_time,item.registTime)
        // A multipleMark of 0 hides the marker view; any other value shows it.
        if (item.multipleMark==0){
            helper.setGone(R.id.tv_muti,false)
        }else{
            helper.setGone(R.id.tv_muti,true)

        }
        helper.setText(R.id.tv_wuliao_bianma,item.archivesMaterialCode)
    }

}
