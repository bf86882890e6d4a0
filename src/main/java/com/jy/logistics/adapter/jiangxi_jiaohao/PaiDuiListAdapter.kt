/*
 * Binds a row of the queue list, whose layout is chosen by the type passed to the constructor: 1,
 * 2 or 3 select which time fields, action buttons and status blocks show. Inside convert, the
 * views are looked up first. The type branch then sets their visibility and the time lines. After
 * that, the fields shared by every type are filled: plate, multi-material badge, driver, tonnage,
 * material, salesperson, customer and transfer-in warehouse. Every action and phone view is
 * registered for child clicks on each bind, so the owner's item-child click listener must tell
 * taps apart by view id. Since type is a public var, a change reaches only rows bound afterwards.
 */
package com.jy.logistics.adapter.jiangxi_jiaohao

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.jy.logistics.R
import com.jy.logistics.bean.jiangxi_jiaohao.PaiDuiListBean

/**
 * @Deccription 排队列表
 */
class PaiDuiListAdapter(var type: Int, data: List<PaiDuiListBean.ListBean>) :
    BaseQuickAdapter<PaiDuiListBean.ListBean, BaseViewHolder>(R.layout.item_paidui_list, data) {

    override fun convert(helper: BaseViewHolder, item: PaiDuiListBean.ListBean) {

        // Each view is fetched from the holder once and then shown or hidden per type, because the
        // same row layout serves all three types.
        val imgVip = helper.getView<ImageView>(R.id.img_vip)  //vip标示
        val llJiaoHaoRen = helper.getView<LinearLayout>(R.id.ll_jiaohaoren)  //交号人
        val llOne = helper.getView<LinearLayout>(R.id.ll_one)
        val llTwo = helper.getView<LinearLayout>(R.id.ll_two)
        val tvJiaoHao = helper.getView<ShapeTextView>(com.jy.hypt.R.id.tv_jiaohao)
        val tvQuXiaoJiaoHaoOne = helper.getView<ShapeTextView>(R.id.tv_quxiao_jiaohao_one)
        val llZhuangXieKou = helper.getView<LinearLayout>(R.id.ll_zhuangxiekou)

        when(type) {
            // Type 1: the VIP icon follows the flag and the caller row is hidden. The left time
            // shows the queue time and the right time the waiting minutes. The first button row
            // shows with the call button and without the cancel button, while the second row,
            // loading port and car status are hidden.
            1 -> {
                //VIP标识
                if (item?.isVipCustomer == 0) {  //0 否 1 是
                    imgVip.visibility = View.GONE
                }else {
                    imgVip.visibility = View.VISIBLE
                }
                llJiaoHaoRen.visibility = View.GONE
                //排队时间
                if (TextUtils.isEmpty(item?.lineupTime)) {
                    helper.setText(R.id.tv_left_time, "排队时间：")
                }else {
                    helper.setText(R.id.tv_left_time, "排队时间：" + item?.lineupTime)
                }
                //等待时长
                if (TextUtils.isEmpty(item?.waitingTime)) {
                    helper.setText(R.id.tv_right_time, "等待时长：分钟")
                }else {
                    helper.setText(R.id.tv_right_time, "等待时长：" + item?.waitingTime + "分钟")
                }

                llOne.visibility = View.VISIBLE
                tvJiaoHao.visibility = View.VISIBLE
                tvQuXiaoJiaoHaoOne.visibility = View.GONE
                llTwo.visibility = View.GONE
                llZhuangXieKou.visibility = View.GONE
                helper.setGone(R.id.tv_car_status,false)
            }
            // Type 2 swaps the queue time for the factory entry time and shows the second button
            // row instead of the first. It leaves the call and cancel buttons inside the first row
            // as they are.
            2 -> {

                if (item?.isVipCustomer == 0) {  //0 否 1 是
                    imgVip.visibility = View.GONE
                }else {
                    imgVip.visibility = View.VISIBLE
                }

                llJiaoHaoRen.visibility = View.GONE
                //入厂时间
                if (TextUtils.isEmpty(item?.enterTime)) {
                    helper.setText(R.id.tv_left_time, "入厂时间：")
                }else {
                    helper.setText(R.id.tv_left_time, "入厂时间：" + item?.enterTime)
                }

                //等待时长
                if (TextUtils.isEmpty(item?.waitingTime)) {
                    helper.setText(R.id.tv_right_time, "等待时长：分钟")
                }else {
                    helper.setText(R.id.tv_right_time, "等待时长：" + item?.waitingTime + "分钟")
                }

                llOne.visibility = View.GONE
                llTwo.visibility = View.VISIBLE
                llZhuangXieKou.visibility = View.GONE
                helper.setGone(R.id.tv_car_status,false)
            }
            // Type 3 shows the caller, loading start time and job duration, and in the first row
            // it shows cancel instead of call. It also shows the loading port and a car status
            // tag.
            3 -> {
                //VIP标识
                if (item?.isVipCustomer == 0) {  //0 否 1 是
                    imgVip.visibility = View.GONE
                }else {
                    imgVip.visibility = View.VISIBLE
                }
                llJiaoHaoRen.visibility = View.VISIBLE
                helper.setText(R.id.tv_jiaohaoren, item?.callUserName)


                if (TextUtils.isEmpty(item?.startLoadingTime)) {
                    helper.setText(R.id.tv_left_time, "开始装车时间：")
                }else {
                    helper.setText(R.id.tv_left_time, "开始装车时间：" + item?.startLoadingTime)
                }

                //作业时长
                if (TextUtils.isEmpty(item?.jobDuration)) {
                    helper.setText(R.id.tv_right_time, "作业时长：分钟")
                }else {
                    helper.setText(R.id.tv_right_time, "作业时长：" + item?.jobDuration + "分钟")
                }

                llOne.visibility = View.VISIBLE
                tvJiaoHao.visibility = View.GONE
                tvQuXiaoJiaoHaoOne.visibility = View.VISIBLE
                llTwo.visibility = View.GONE
                llZhuangXieKou.visibility = View.VISIBLE
                helper.setText(R.id.tv_zhuangxiekou,item?.unlplaceName)

                //车辆状态标示
                helper.setGone(R.id.tv_car_status,true)
                // Status depends on enterTime alone: an empty or null time labels the car as not
                // entered, and any other text labels it as entered.
                if (TextUtils.isEmpty(item?.enterTime)) {
                    helper.setText(R.id.tv_car_status, "未入厂")
                }else {
                    helper.setText(R.id.tv_car_status, "已入厂")
                }
            }
        }

        helper.setText(com.jy.hypt.R.id.tv_chepaihao, item?.licensePlateNo)

        //多物料标识
        val multipleMark = item?.multipleMark //0 非多物料， 1多物料
        val tvDuowuliao = helper.getView<ShapeTextView>(R.id.tv_duowuliao)
        // As with the VIP flag, only an exact 0 hides the badge; null or any other value shows it.
        if (multipleMark == 0) {
            tvDuowuliao.visibility = View.GONE
        }else {
            tvDuowuliao.visibility = View.VISIBLE
        }

        helper.setText(com.jy.hypt.R.id.tv_siji_xingming, item?.driverName)
        helper.setText(com.jy.hypt.R.id.tv_chechang, item?.carLength)
        helper.setText(R.id.tv_shoujihao, item?.driverMobile)
        helper.setText(R.id.tv_dunwei, item?.actualTotalQuantity + "吨")
        helper.setText(R.id.tv_wuliao_name, item?.archivesMaterialName)
        helper.setText(R.id.tv_left_name, item?.archivesMaterialType)
        helper.setText(R.id.tv_center_name, item?.archivesMaterialSpec)
        helper.setText(R.id.tv_right_name, item?.archivesMaterialCode)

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


        // These listeners are added on every bind, including for views the current type hides; a
        // gone view receives no touches, so in practice only the visible ones fire.
        helper.addOnClickListener(com.jy.hypt.R.id.tv_jiaohao)  //交号
        helper.addOnClickListener(R.id.tv_quxiao_jiaohao_one)
        helper.addOnClickListener(R.id.tv_quxiao_jiaohao_two)
        helper.addOnClickListener(R.id.tv_zhiding_zhuangxiekou)
        helper.addOnClickListener(R.id.tv_duowuliao)
        helper.addOnClickListener(R.id.tv_shoujihao)
        helper.addOnClickListener(R.id.tv_yewuyuan_dianhua)

    }
}
