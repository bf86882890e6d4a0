/*
 * Binds each product entry to a list row: the check image mirrors the entry's isSelect flag, and
 * the text shows marCode and marName joined by two spaces.
 */
package com.jy.logistics.widget.popup.select_tihuo_chanpin

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.SelectChanPinDaLeiQiTiBean

class SelectTiHuoChanPinListAdapter : BaseQuickAdapter<SelectChanPinDaLeiQiTiBean.ListBean, BaseViewHolder>(R.layout.item_select_car_list) {
    override fun convert(helper: BaseViewHolder, item: SelectChanPinDaLeiQiTiBean.ListBean) {
        // Selection is kept on the bean, so toggling isSelect and refreshing the adapter updates
        // this image.
        helper.getView<ImageView>(R.id.img_multiple_choice_check).isSelected = item.isSelect
        helper.setText(com.jy.hypt.R.id.tv_content, item.marCode + "  " + item.marName)
    }
}
