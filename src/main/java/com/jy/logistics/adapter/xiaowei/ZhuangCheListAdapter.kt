/*
 * Binds PaiDuiListBean.ListBean rows into item_zhuangche_list. The constructor's type picks which
 * action buttons a row offers, and pushSaleOutType picks one of three status badges. type is a
 * public var read on every bind, so changing it only affects rows bound afterwards unless the host
 * notifies the adapter. The action buttons, tv_duowuliao and the phone view are all registered as
 * child clicks, which the host's listener tells apart by view id.
 */
package com.jy.logistics.adapter.xiaowei

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.jy.logistics.R
import com.jy.logistics.bean.jiangxi_jiaohao.PaiDuiListBean

/**
 * type is fixed at construction but stays mutable. Only the values 5, 6 and 7 are given a button
 * set in convert.
 */
class ZhuangCheListAdapter( var type: Int,
    data: MutableList<PaiDuiListBean.ListBean>) :
    BaseQuickAdapter<PaiDuiListBean.ListBean, BaseViewHolder>(R.layout.item_zhuangche_list, data) {



    override fun convert(helper: BaseViewHolder, item: PaiDuiListBean.ListBean) {
        var tv_status_1 = helper.getView<ShapeTextView>(R.id.tv_status_1)
        var tv_status_3 = helper.getView<ShapeTextView>(R.id.tv_status_3)
        var tv_status_4 = helper.getView<ShapeTextView>(R.id.tv_status_4)
        Log.e("zhuangche","pushSaleOutType: "+item.pushSaleOutType)
        // Codes 1, 3 and 4 each show exactly one badge. There is no badge for 2, so 2 and any
        // unknown code fall to the last branch, which hides all three.
        if (item.pushSaleOutType == 1){
            tv_status_1.visibility = View.VISIBLE
            tv_status_3.visibility = View.GONE
            tv_status_4.visibility = View.GONE
        }else if (item.pushSaleOutType == 3){
            tv_status_1.visibility = View.GONE
            tv_status_3.visibility = View.VISIBLE
            tv_status_4.visibility = View.GONE
        }else if (item.pushSaleOutType == 4){
            tv_status_1.visibility = View.GONE
            tv_status_3.visibility = View.GONE
            tv_status_4.visibility = View.VISIBLE
        }else {
            tv_status_1.visibility = View.GONE
            tv_status_3.visibility = View.GONE
            tv_status_4.visibility = View.GONE
        }

        val tv_kaishi_zhuangche = helper.getView<ShapeTextView>(R.id.tv_kaishi_zhuangche)
        val ll_jieshu_zhuangche_and_quxiao_zhuangche = helper.getView<LinearLayout>(R.id.ll_jieshu_zhuangche_and_quxiao_zhuangche)
        val tv_shanchu_chuku = helper.getView<ShapeTextView>(com.jy.hypt.R.id.tv_shanchu_chuku)


        // 列表类型决定显示哪些操作按钮
        when(type){
            // Type 5 shows only the start button, 6 shows the end/cancel group, and 7 shows only
            // tv_shanchu_chuku. There is no else branch, so for any other type these views keep
            // whatever visibility the layout or a recycled holder left them with.
            5 -> {
                tv_kaishi_zhuangche.visibility = View.VISIBLE
                ll_jieshu_zhuangche_and_quxiao_zhuangche.visibility = View.GONE
                tv_shanchu_chuku.visibility = View.GONE
            }
            6 -> {
                tv_kaishi_zhuangche.visibility = View.GONE
                ll_jieshu_zhuangche_and_quxiao_zhuangche.visibility = View.VISIBLE
                tv_shanchu_chuku.visibility = View.GONE
            }
            7 -> {
                tv_kaishi_zhuangche.visibility = View.GONE
                ll_jieshu_zhuangche_and_quxiao_zhuangche.visibility = View.GONE
                tv_shanchu_chuku.visibility = View.VISIBLE
            }
        }

        helper.setText(com.jy.hypt.R.id.tv_chepaihao,item.licensePlateNo)

        val tv_duowuliao = helper.getView<ShapeTextView>(R.id.tv_duowuliao)
        // A multipleMark of 0 hides the badge and any other value shows it. When the badge is
        // shown, its tap reaches the host through the child click registered below.
        if (item.multipleMark == 0){
            tv_duowuliao.visibility = View.GONE
        }else {
            tv_duowuliao.visibility = View.VISIBLE
        }

        helper.setText(com.jy.hypt.R.id.tv_siji_xingming,item.driverName)
        helper.setText(com.jy.hypt.R.id.tv_chechang,item.carLength)
        helper.setText(R.id.tv_shoujihao,item.driverMobile)

            // Tonnage here comes from actualTotalQuantity, while the detail adapters use
            // lineupNum. For example, 30.5 is shown as 30.5吨.
            helper.setText(
                R.id.tv_dunwei,
                "${item.actualTotalQuantity}吨"
            )


        helper.setText(R.id.tv_wuliao_name,item.archivesMaterialName)
        helper.setText(R.id.tv_left_name,item.archivesMaterialType)
        helper.setText(R.id.tv_center_name,item.archivesMaterialSpec)
        helper.setText(R.id.tv_right_name,item.archivesMaterialCode)

        // Listeners are added for every button whatever the type. A button hidden with GONE cannot
        // be tapped, so visibility alone decides which actions a row accepts.
        helper.addOnClickListener(R.id.tv_kaishi_zhuangche)
        helper.addOnClickListener(com.jy.hypt.R.id.tv_jieshu_zhuangche)
        helper.addOnClickListener(com.jy.hypt.R.id.tv_quxiao_zhuangche)
        helper.addOnClickListener(com.jy.hypt.R.id.tv_shanchu_chuku)
        helper.addOnClickListener(R.id.tv_duowuliao)
        helper.addOnClickListener(R.id.tv_shoujihao)


    }
}
