/*
 * Binds one material row of the Jiangxi waybill detail from a JiangXiYunDanXiangQingBean,
 * numbering rows from one by layout position. Material, waybill, tonnage, driver, salesperson and
 * customer fields are copied as text. The transfer-in warehouse block appears only when a
 * warehouse name is set. The pageType string chosen at construction controls the last block:
 * "list" hides the loading port and caller, and any other value shows and fills them. Taps on the
 * driver and salesperson phone numbers reach the owner's item-child click listener.
 */
package com.jy.logistics.adapter.jiangxi_jiaohao

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiYunDanXiangQingBean

/**
 * @Deccription 江西云单运单详情-列表
 */
class JiangXiYunDanXiangAdapter(private var pageType: String,data: MutableList<JiangXiYunDanXiangQingBean>) : BaseQuickAdapter<JiangXiYunDanXiangQingBean, BaseViewHolder>(R.layout.item_jiangxi_yundan_xiangqing, data) {

    override fun convert(helper: BaseViewHolder, item: JiangXiYunDanXiangQingBean) {

        helper.setText(R.id.tv_wuliao_count,"物料" + (helper.layoutPosition+1))
        helper.setText(R.id.tv_wuliao_name, item?.archivesMaterialName)
        helper.setText(R.id.tv_left_name, item?.archivesMaterialType)
        helper.setText(R.id.tv_center_name, item?.archivesMaterialSpec)
        helper.setText(R.id.tv_right_name, item?.archivesMaterialCode)
        helper.setText(com.jy.hypt.R.id.tv_yundanhao, item?.shippingNo)
        helper.setText(R.id.tv_dunwei,item?.lineupNum + "吨")
        helper.setText(com.jy.hypt.R.id.tv_siji_xingming, item?.driverName)
        helper.setText(R.id.tv_shoujihao, item?.driverMobile)
        helper.setText(R.id.tv_yewuyuan_xingming,item?.employeeName)
        helper.setText(R.id.tv_yewuyuan_dianhua,item?.salesPhone)
        helper.setText(R.id.tv_kehu_mingcheng,item?.cusName)

        //显示调入仓库
        if (TextUtils.isEmpty(item?.inStordocName)) {
            helper.setGone(R.id.ll_diaoru_cangku, false)
        }else {
            helper.setGone(R.id.ll_diaoru_cangku, true)
            helper.setText(R.id.tv_diaoru_cangku,item?.inStordocName)
        }

        helper.addOnClickListener(R.id.tv_shoujihao)
        helper.addOnClickListener(R.id.tv_yewuyuan_dianhua)

        // The match is exact and case-sensitive, so only the literal "list" hides the block.
        if ("list" == pageType) {
            helper.setGone(R.id.ll_zhuangxiekou_and_jiaohaoren,false)
        }else {
            helper.setGone(R.id.ll_zhuangxiekou_and_jiaohaoren,true)
            helper.setText(R.id.tv_zhuangxiekou,item?.unlplaceName)
            helper.setText(R.id.tv_jiaohaoren,item?.callUserName)
        }

    }
}
