/*
 * Fills one item_xiaowei_zhuangche_jilu_list row per XiaoWeiZhuangCheJiLuListBean.ListDTO with
 * plate, loader, loading times, material and quantity text. It registers no click listeners.
 */
package com.jy.logistics.adapter.xiaowei

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.jy.logistics.R
import com.jy.logistics.bean.XiaoWeiZhuangCheJiLuListBean

class XiaoWeiZhuangCheJiLuListAdapter(data: MutableList<XiaoWeiZhuangCheJiLuListBean.ListDTO>) :
    BaseQuickAdapter<XiaoWeiZhuangCheJiLuListBean.ListDTO, BaseViewHolder>(R.layout.item_xiaowei_zhuangche_jilu_list, data) {
    override fun convert(helper: BaseViewHolder, item: XiaoWeiZhuangCheJiLuListBean.ListDTO) {
        helper.setText(com.jy.hypt.R.id.tv_yundanhao,item.shippingNo)

        val tv_duowuliao = helper.getView<ShapeTextView>(R.id.tv_duowuliao)
        // Only a multipleMark of exactly 0 hides the badge; any other value, such as 1 or 2, shows
        // it. Both branches set visibility, so recycled rows stay correct.
        if (item.multipleMark == 0){
            tv_duowuliao.visibility = View.GONE
        }else {
            tv_duowuliao.visibility = View.VISIBLE
        }
        helper.setText(R.id.tv_zhuangche_renyuan,item.loadingUserName)
        helper.setText(com.jy.hypt.R.id.tv_chepaihao,item.licensePlateNo)
        helper.setText(R.id.tv_kaishi_shijian,item.startLoadingTime)
        helper.setText(R.id.tv_jieshu_shijian,item.endLoadingTime)
        helper.setText(com.jy.hypt.R.id.tv_wuliao_mingcheng,item.archivesMaterialName)
        // Quantity and unit are joined with no space between them. For example, lineupNum 12 with
        // a unit string U shows 12U.
        helper.setText(R.id.tv_shuliang,"${item.lineupNum}${item.measdocName}")
        helper.setText(R.id.tv_guige,item.archivesMaterialSpec)
        helper.setText(R.id.tv_wuliao_bianma,item.archivesMaterialCode)
    }
}
