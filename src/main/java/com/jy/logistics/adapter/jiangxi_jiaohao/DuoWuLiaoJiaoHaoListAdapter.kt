/*
 * Binds one material row of a multi-material call list from a JiangXiYunDanXiangQingBean. The row
 * switches between two layouts by the pageType string given at construction. When pageType is
 * "jiaohao", the cancel block stays hidden and only material, waybill, tonnage and driver details
 * show. For any other value, the cancel block appears along with loading start time, job duration,
 * loading port and caller. The check image mirrors the item's isSelect flag, so the owner changes
 * selection by updating the bean and refreshing the row.
 */
package com.jy.logistics.adapter.jiangxi_jiaohao

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiYunDanXiangQingBean

/**
 * @Deccription 多物料交号界面列表
 */
class DuoWuLiaoJiaoHaoListAdapter(private var pageType:String, data: MutableList<JiangXiYunDanXiangQingBean>) :
    BaseQuickAdapter<JiangXiYunDanXiangQingBean, BaseViewHolder>(R.layout.item_duowuliao_jiaohao, data) {

    override fun convert(helper: BaseViewHolder, item: JiangXiYunDanXiangQingBean) {

        // Rows are numbered from the holder's layout position plus one, so the first row reads 物料1
        // and the fifth reads 物料5.
        helper.setText(R.id.tv_wuliao_count,"物料" + (helper.layoutPosition+1))
        helper.setText(R.id.tv_wuliao_name, item?.archivesMaterialName)
        helper.setText(R.id.tv_left_name, item?.archivesMaterialType)
        helper.setText(R.id.tv_center_name, item?.archivesMaterialSpec)
        helper.setText(R.id.tv_right_name, item?.archivesMaterialCode)
        helper.setText(com.jy.hypt.R.id.tv_yundanhao, item?.shippingNo)
        helper.setText(R.id.tv_dunwei,item?.lineupNum + "吨")
        helper.setText(com.jy.hypt.R.id.tv_siji_xingming, item?.driverName)
        helper.setText(R.id.tv_shoujihao, item?.driverMobile)
        helper.addOnClickListener(R.id.tv_shoujihao)

        if ("jiaohao" == pageType) {
            helper.setGone(R.id.ll_quxiao_jiaohao,false)
        }else {
            helper.setGone(R.id.ll_quxiao_jiaohao,true)
            // An empty or null start time still shows the label, with nothing after it, rather
            // than hiding the line.
            if (TextUtils.isEmpty(item?.startLoadingTime)) {
                helper.setText(R.id.tv_left_time, "开始装车时间：")
            }else {
                helper.setText(R.id.tv_left_time, "开始装车时间：" + item?.startLoadingTime)
            }

            if (TextUtils.isEmpty(item?.jobDuration)) {
                helper.setText(R.id.tv_right_time, "作业时长：分钟")
            }else {
                helper.setText(R.id.tv_right_time, "作业时长：" + item?.jobDuration + "分钟")
            }

            helper.setText(R.id.tv_zhuangxiekou,item?.unlplaceName)
            helper.setText(R.id.tv_jiaohaoren,item?.callUserName)
        }

        val imgCheck = helper.getView<ImageView>(R.id.img_check)
        imgCheck.isSelected = item?.isSelect?:false

    }

}
