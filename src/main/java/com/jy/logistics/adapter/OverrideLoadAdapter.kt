/*
 * Binds a load record's description, goods, size, weight, length, loading window and registration
 * time to a row, and marks rows whose multipleMark is non-zero.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.MultipleChoiceBean

class OverrideLoadAdapter(layoutResId: Int, data: List<MultipleChoiceBean>):
    BaseQuickAdapter<MultipleChoiceBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: MultipleChoiceBean?) {
        helper.setText(R.id.tv_str,item!!.showStr)
        helper.setText(R.id.tv_goods,item.goods)
        helper.setText(R.id.tv_size,item.size)
        helper.setText(R.id.tv_weight,item.weight)
        helper.setText(R.id.tv_length,item.length)
        helper.setText(R.id.tv_start_time,item.startLoadingTime)
        helper.setText(R.id.tv_end_time,item.endLoadingTime)
        helper.setText(R.id.tv_time,item.registTime)
        // multipleMark 0 makes tv_muti GONE; any other value, for example 1, makes it VISIBLE.
        if(item.multipleMark==0){
            helper.setGone(R.id.tv_muti,false)
        }else{
            helper.setGone(R.id.tv_muti,true)
        }
        helper.setText(R.id.tv_wuliao_bianma,item.archivesMaterialCode)

    }
}
