/*
 * Binds one certification entry: organization name, an identity label from capacity, the
 * certification time, and an icon plus action buttons chosen by examineStatus. Each status shows a
 * different set of the remove, delete and reason views. Taps on remove and delete go to the
 * adapter's child-click listener.
 */
package com.jy.logistics.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.ListBean

class CarrierInfoRecognizeAdapter(layoutResId: Int, data: MutableList<ListBean>?) : BaseQuickAdapter<ListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ListBean?) {
        helper.setText(R.id.tv_name, item!!.baseOrganizeName)
        // Logs the capacity at error level on every bind.
        Log.e("devlog", "身份==" + item.capacity)
        // Capacity 1 shows chemical and capacity 2 shows fertilizer. Other values leave the
        // previous text.
        if (1 == item.capacity) {
            helper.setText(R.id.tv_shen_fen, "身份:化工")
        } else if (2 == item.capacity) {
            helper.setText(R.id.tv_shen_fen, "身份:化肥")
        }
        helper.setText(R.id.tv_time, "认证时间：" + item.allocateTime)
        // Status 0 hides all three action views. Status 1 shows delete and the rejection reason.
        // Status 2 shows only remove. Any other status keeps the recycled row's icon and
        // visibility.
        when (item.examineStatus) {
            0 -> {
                helper.setImageResource(R.id.iv_status, R.mipmap.icon_sh)
                helper.setGone(R.id.tv_remove, false)
                helper.setGone(R.id.tv_delete, false)
                helper.setGone(R.id.tv_reason, false)
            }
            1 -> {
                helper.setImageResource(R.id.iv_status, R.mipmap.icon_wt)
                helper.setGone(R.id.tv_remove, false)
                helper.setGone(R.id.tv_delete, true)
                helper.setGone(R.id.tv_reason, true)
                helper.setText(R.id.tv_reason, "原因：" + item.examineMsg)
            }
            2 -> {
                helper.setImageResource(R.id.iv_status, R.mipmap.icon_ys)
                helper.setGone(R.id.tv_remove, true)
                helper.setGone(R.id.tv_delete, false)
                helper.setGone(R.id.tv_reason, false)
            }
        }
        // Both listeners are registered for every row, but a button set GONE above cannot be
        // tapped.
        helper.addOnClickListener(R.id.tv_remove)
        helper.addOnClickListener(R.id.tv_delete)
    }
}
