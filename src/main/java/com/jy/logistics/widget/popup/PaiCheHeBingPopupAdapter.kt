/*
 * Binds each ListBean into one row of the selection popup. The check icon's selected state follows
 * the bean's isSelect flag. The order number and region name are shown as-is, the material fields
 * are joined with slashes, and two quantities are shown with the 吨 unit appended.
 */
package com.jy.logistics.widget.popup

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaHomeListBean.ListBean

class PaiCheHeBingPopupAdapter :
    BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_dialog_paiche_hebing) {
    override fun convert(helper: BaseViewHolder, item: ListBean) {
        helper.getView<ImageView>(R.id.img_multiple_choice_check).isSelected = item.isSelect
        helper.setText(R.id.tv_dadan_danhao, item.largeOrderNo)
        helper.setText(R.id.tv_shouhuo_dizhi, item.archivesRegionName)
        helper.setText(
            R.id.tv_wuliao_xinxi,
            item.marName + "/" + item.marCode + "/" + item.marSpec + "/" + item.marType
        )
        helper.setText(R.id.tv_zhengdan_kepai, item.totalAssignableQuantity.toString() + "吨")
        helper.setText(R.id.tv_dangqian_kepai, item.currentAssignableQuantity.toString() + "吨")
    }
}
