/*
 * Fills a vehicle row with plate, waybill number, tonnage, driver name, phone and car status. It
 * then picks which of three gate buttons to show from railingMark and startLoadingTime. Taps on
 * those buttons go to the adapter's item-child click handler, which the hosting screen supplies.
 */
package com.jy.logistics.adapter.puhuo_menwei

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.jy.logistics.R
import com.jy.logistics.bean.puhuo_menwei.CheLiangLieBiaoListBean

class CheLiangLieBiaoListAdapter(data: MutableList<CheLiangLieBiaoListBean.ListBean>) :
    BaseQuickAdapter<CheLiangLieBiaoListBean.ListBean, BaseViewHolder>(R.layout.item_cheliang_liebiao_list, data) {
    override fun convert(helper: BaseViewHolder, item: CheLiangLieBiaoListBean.ListBean) {
        helper.setText(com.jy.hypt.R.id.tv_chepaihao, item.archivesCarName)
        helper.setText(com.jy.hypt.R.id.tv_yundanhao, item.shippingNo)
        // A tonne suffix is appended, e.g. actualTotalQuantity 30.5 is shown as 30.5吨.
        helper.setText(R.id.tv_dunwei, item.actualTotalQuantity.toString() + "吨")
        helper.setText(com.jy.hypt.R.id.tv_siji_xingming, item.archivesDriverName)
        helper.setText(R.id.tv_shoujihao, item.driverMoble)
        helper.setText(R.id.tv_car_status, item.carStatus)

        val tvJinCharShiBai = helper.getView<ShapeTextView>(R.id.tv_kongche_chuchang)
        val tvChuCharOrLine = helper.getView<ShapeTextView>(R.id.tv_chuchang)
        val tvRuChar = helper.getView<ShapeTextView>(R.id.tv_ruchang)


        // 按抬杆标记和开始装货时间切换出入厂按钮
        if (item.railingMark == 0) {
            // railingMark 0 leaves only tv_ruchang visible.
            tvJinCharShiBai.visibility = View.GONE
            tvChuCharOrLine.visibility = View.GONE
            tvRuChar.visibility = View.VISIBLE

        } else if (item.railingMark == 1) {
            // With railingMark 1 and an empty or null startLoadingTime, both tv_kongche_chuchang
            // and tv_chuchang show. Once a loading start time exists, only tv_chuchang remains.
            if (TextUtils.isEmpty(item.startLoadingTime)) {
                tvJinCharShiBai.visibility = View.VISIBLE
                tvChuCharOrLine.visibility = View.VISIBLE
                tvRuChar.visibility = View.GONE

            } else {
                tvJinCharShiBai.visibility = View.GONE
                tvChuCharOrLine.visibility = View.VISIBLE
                tvRuChar.visibility = View.GONE

            }
        } else {
            // Any other railingMark value hides all three. Every branch sets all three
            // visibilities, so reused holders keep no stale buttons.
            tvJinCharShiBai.visibility = View.GONE
            tvChuCharOrLine.visibility = View.GONE
            tvRuChar.visibility = View.GONE

        }

        // Listeners are attached even to hidden buttons. Gone views receive no taps, so only the
        // visible ones fire.
        helper.addOnClickListener(R.id.tv_kongche_chuchang)
        helper.addOnClickListener(R.id.tv_chuchang)
        helper.addOnClickListener(R.id.tv_ruchang)

    }
}
