/*
 * Shows each check item's name with a checked or unchecked circle, chosen by isSelect. Binding
 * also changes the data.
 */
package com.jy.logistics.adapter.chongzhuangyuan

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.chongzhuangyuan.JianChaXiangListBean

class JianChaXiangListAdapter(data: List<JianChaXiangListBean.ChildrenBean>): BaseQuickAdapter<JianChaXiangListBean.ChildrenBean, BaseViewHolder>(R.layout.item_chongzhuangyuan_jiancha, data) {
    override fun convert(helper: BaseViewHolder, item: JianChaXiangListBean.ChildrenBean) {
        helper.setText(R.id.tv_multiple_choice_content, item.insName)

        //检查列表显示被选中
        if (!TextUtils.isEmpty(item.insValue)) {
            // Any item with a non-empty insValue is marked selected here. This adapter only ever
            // sets isSelect to true and never back to false, so a saved value always shows as
            // checked.
            item.isSelect = true
        }

        if (item.isSelect) {
            helper.setImageResource(R.id.img_multiple_choice_check, R.mipmap.icon_check_circle)
        } else {
            helper.setImageResource(R.id.img_multiple_choice_check, R.mipmap.icon_nocheck_circle)
        }
    }
}
