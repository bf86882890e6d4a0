/*
 * Binds JiangXiYunDanXiangQingBean rows into item_xiaowei_zhuangche_detail with the same fields
 * and badges as XiaoWeiDetailAdapter. It also adds a loading-status label chosen from sendStatus
 * and a check image driven by item.isSelect. convert only reads isSelect, so whoever toggles it
 * must notify the adapter for img_check to follow. Taps on tv_shoujihao go to the host through the
 * child-click listener.
 */
package com.jy.logistics.adapter.xiaowei

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.jy.logistics.R
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiYunDanXiangQingBean

class XiaoWeiZhuangCheDetailAdapter(data: MutableList<JiangXiYunDanXiangQingBean>) :
    BaseQuickAdapter<JiangXiYunDanXiangQingBean, BaseViewHolder>(R.layout.item_xiaowei_zhuangche_detail, data) {
    override fun convert(helper: BaseViewHolder, item: JiangXiYunDanXiangQingBean) {
        helper.setText(R.id.tv_nc_danhao,item.ncNumber)
        var tv_status_shibai = helper.getView<ShapeTextView>(R.id.tv_status_shibai)
        var tv_status_chenggong = helper.getView<ShapeTextView>(R.id.tv_status_chenggong)

        //推单状态：1：失败 2：成功
        if (item.pushSaleIssueType == 1){
            tv_status_shibai.visibility = View.VISIBLE
            tv_status_chenggong.visibility = View.GONE
        }else if (item.pushSaleIssueType == 2){
            tv_status_shibai.visibility = View.GONE
            tv_status_chenggong.visibility = View.VISIBLE
        }else {
            // Both badges are hidden here, not left alone, so a recycled holder does not keep the
            // previous row's badge.
            tv_status_shibai.visibility = View.GONE
            tv_status_chenggong.visibility = View.GONE
        }


        // The number is one-based, so the third row (layoutPosition 2) shows 物料3.
        helper.setText(R.id.tv_wuliao_count,"物料${helper.layoutPosition+1}")
        helper.setText(R.id.tv_wuliao_name,item.archivesMaterialName)
        helper.setText(R.id.tv_left_name,item.archivesMaterialType)
        helper.setText(R.id.tv_center_name,item.archivesMaterialSpec)
        helper.setText(R.id.tv_right_name,item.archivesMaterialCode)
        helper.setText(com.jy.hypt.R.id.tv_yundanhao,item.shippingNo)
        helper.setText(R.id.tv_dunwei,"${item.lineupNum}吨")
        helper.setText(com.jy.hypt.R.id.tv_siji_xingming,item.driverName)
        helper.setText(R.id.tv_shoujihao,item.driverMobile)



        //运单状态：4：已登记 5：已入厂 6：正在装车 7：装车完成 8：已出厂
        when(item.sendStatus){
            // Only codes 4 through 8 set this label. Any other sendStatus clears it.
            4 -> {
                helper.setText(R.id.tv_tihuo_zhuangtai,"已登记")
            }
            5 -> {
                helper.setText(R.id.tv_tihuo_zhuangtai,"已入厂")
            }
            6 -> {
                helper.setText(R.id.tv_tihuo_zhuangtai,"正在装车")
            }
            7 -> {
                helper.setText(R.id.tv_tihuo_zhuangtai,"装车完成")
            }
            8 -> {
                helper.setText(R.id.tv_tihuo_zhuangtai,"已出厂")
            }
            else -> {
                // An empty string is written so a recycled holder does not keep the previous row's
                // label. For example, sendStatus 3 or 9 leaves the label blank.
                helper.setText(R.id.tv_tihuo_zhuangtai,"")
            }
        }


        helper.addOnClickListener(R.id.tv_shoujihao)

        val img_check = helper.getView<ImageView>(R.id.img_check)
        // This sets the ImageView's selected state, which a selector drawable on img_check can use
        // to show checked or unchecked.
        img_check.isSelected = item.isSelect
    }
}
