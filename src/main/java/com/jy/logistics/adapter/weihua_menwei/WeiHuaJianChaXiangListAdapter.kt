/*
 * Lists inspection items by insName, each with a check-circle icon that reflects isSelect.
 */
package com.jy.logistics.adapter.weihua_menwei

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.weihua_menwei.WeiHuaMenWeiJianChaListBean

class WeiHuaJianChaXiangListAdapter(data: MutableList<WeiHuaMenWeiJianChaListBean>)  :
    BaseQuickAdapter<WeiHuaMenWeiJianChaListBean, BaseViewHolder>(
        R.layout.item_chongzhuangyuan_jiancha,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: WeiHuaMenWeiJianChaListBean) {
        helper.setText(R.id.tv_multiple_choice_content, item.insName)
        // The icon is swapped as an image resource rather than through the selected state. Both
        // branches set it, so recycled rows never keep the old icon; isSelect is not changed here.
        if (item.isSelect) {
            helper.setImageResource(R.id.img_multiple_choice_check, R.mipmap.icon_check_circle) //选中
        } else {
            helper.setImageResource(R.id.img_multiple_choice_check, R.mipmap.icon_nocheck_circle) //不选中
        }
    }
}
