/*
 * Lists banks or bank categories from ChooseBankBean.ListBean. The constructor's type decides
 * which name is shown and whether the row's arrow appears.
 */
package com.jy.logistics.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.ChooseBankBean

class ChooseBankAdapter(
    @LayoutRes layoutResId: Int,
    data: List<ChooseBankBean.ListBean?>,
    type: Int
) : BaseQuickAdapter<ChooseBankBean.ListBean?, BaseViewHolder>(layoutResId, data) {
    /**
     * Kotlin runs property initializers and init blocks in declaration order. This 0 is therefore
     * set first, and the init block below then replaces it with the constructor value.
     */
    private var type = 0
    override fun convert(helper: BaseViewHolder, item: ChooseBankBean.ListBean?) {
        //type为1时显示银行名称并隐藏最右侧箭头，否则显示银行类别名称并显示箭头
        if (type == 1) {
            helper.setGone(R.id.iv_arrow, false)
            helper.setText(R.id.tv_bank_name, item!!.banName)
        } else {
            helper.setText(R.id.tv_bank_name, item!!.banClassName)
            helper.setGone(R.id.iv_arrow, true)
        }
    }

    init {
        this.type = type
    }
}
