/*
 * Binds a row of the Jiangxi call history list from a JiangXiJiaoHaoJiLuListBean.ListBean. Flags
 * on the bean decide which badges appear, and text fields are copied straight into the layout. The
 * two time lines keep their label even when the value is empty. The transfer-in warehouse block
 * shows only when a warehouse name is present. Taps on the driver phone, multi-material badge and
 * salesperson phone are registered as child clicks, so the screen owning the adapter handles them
 * through its item-child click listener by view id.
 */
package com.jy.logistics.adapter.jiangxi_jiaohao

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.jy.logistics.R
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiJiaoHaoJiLuListBean

/**
 * @Deccription 江西交号历史记录列表
 */
class JiangXiJiaoHaoLiShiJiLuListAdapter(data: List<JiangXiJiaoHaoJiLuListBean.ListBean>) :
    BaseQuickAdapter<JiangXiJiaoHaoJiLuListBean.ListBean, BaseViewHolder>(R.layout.item_jiangxi_jiaohao_lishi_jilu_list, data) {

    override fun convert(helper: BaseViewHolder, item: JiangXiJiaoHaoJiLuListBean.ListBean) {

        val imgVip = helper.getView<ImageView>(R.id.img_vip)
        // Only an exact 0 hides the VIP icon; 1, any other number or a null flag shows it.
        if (item?.isVipCustomer == 0) {  //0 普通 1 VIP
            imgVip.visibility = View.GONE
        }else {
            imgVip.visibility = View.VISIBLE
        }

        val tvDuowuliao = helper.getView<ShapeTextView>(R.id.tv_duowuliao)
        if (item?.multipleMark == 0) {  //0 非多物料， 1多物料
            tvDuowuliao.visibility = View.GONE
        }else {
            tvDuowuliao.visibility = View.VISIBLE
        }
        
        helper.setText(com.jy.hypt.R.id.tv_chepaihao, item?.licensePlateNo)
        helper.setText(R.id.tv_jiaohaoren, item?.callUserName)
        helper.setText(com.jy.hypt.R.id.tv_siji_xingming, item?.driverName)
        helper.setText(com.jy.hypt.R.id.tv_chechang, item?.carLength)
        helper.setText(R.id.tv_shoujihao, item?.driverMobile)
        // The unit suffix is appended to actualTotalQuantity as text, so a value of "30" shows as
        // 30吨.
        helper.setText(R.id.tv_dunwei, item?.actualTotalQuantity+"吨")
        helper.setText(R.id.tv_wuliao_name, item?.archivesMaterialName)
        helper.setText(R.id.tv_left_name, item?.archivesMaterialType)
        helper.setText(R.id.tv_center_name, item?.archivesMaterialSpec)
        helper.setText(R.id.tv_right_name, item?.archivesMaterialCode)
        if (TextUtils.isEmpty(item?.startLoadingTime)) {
            helper.setText(R.id.tv_left_time, "开始装车时间：")
        }else {
            helper.setText(R.id.tv_left_time, "开始装车时间：" + item?.startLoadingTime)
        }
        // With an empty duration, the label and the unit still show with no number between them.
        if (TextUtils.isEmpty(item?.jobDuration)) {
            helper.setText(R.id.tv_right_time, "作业时长：分钟")
        }else {
            helper.setText(R.id.tv_right_time, "作业时长：" + item?.jobDuration + "分钟")
        }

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
        helper.addOnClickListener(R.id.tv_duowuliao)
        helper.addOnClickListener(R.id.tv_yewuyuan_dianhua)
    }
}
