/*
 * Binds one JiangXiYunDanXiangQingBean to each row of item_xiaowei_detail through
 * BaseQuickAdapter's convert callback. It copies the item's text fields into views and picks a
 * status badge from pushSaleIssueType. The phone number view is registered as a child click, so
 * the host screen handles that tap through the adapter's child-click listener.
 */
package com.jy.logistics.adapter.xiaowei

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.jy.logistics.R
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiYunDanXiangQingBean

class XiaoWeiDetailAdapter(data: MutableList<JiangXiYunDanXiangQingBean>) :
    BaseQuickAdapter<JiangXiYunDanXiangQingBean, BaseViewHolder>(R.layout.item_xiaowei_detail, data) {
    override fun convert(helper: BaseViewHolder, item: JiangXiYunDanXiangQingBean) {
        helper.setText(R.id.tv_nc_danhao,item.ncNumber)

        val tv_status_shibai = helper.getView<ShapeTextView>(R.id.tv_status_shibai)
        val tv_status_chenggong = helper.getView<ShapeTextView>(R.id.tv_status_chenggong)

        //推单状态：1：失败 2：成功
        if (item.pushSaleIssueType == 1){
            tv_status_shibai.visibility = View.VISIBLE
            tv_status_chenggong.visibility = View.GONE
        }else if (item.pushSaleIssueType == 2){
            tv_status_shibai.visibility = View.GONE
            tv_status_chenggong.visibility = View.VISIBLE
        }else {
            // Codes other than 1 or 2 hide both badges. Every branch sets both views because a
            // recycled holder keeps the previous row's visibility.
            tv_status_shibai.visibility = View.GONE
            tv_status_chenggong.visibility = View.GONE
        }

        // The label counts from one, so layoutPosition 0 shows 物料1 and position 2 shows 物料3.
        helper.setText(R.id.tv_wuliao_count,"物料${helper.layoutPosition+1}")
        helper.setText(R.id.tv_wuliao_name,item.archivesMaterialName)
        helper.setText(R.id.tv_left_name,item.archivesMaterialType)
        helper.setText(R.id.tv_center_name,item.archivesMaterialSpec)
        helper.setText(R.id.tv_right_name,item.archivesMaterialCode)
        helper.setText(com.jy.hypt.R.id.tv_yundanhao,item.shippingNo)
        helper.setText(R.id.tv_dunwei,"${item.lineupNum}吨")
        helper.setText(com.jy.hypt.R.id.tv_siji_xingming,item.driverName)
        helper.setText(R.id.tv_shoujihao,item.driverMobile)
        helper.addOnClickListener(R.id.tv_shoujihao)
    }
}
