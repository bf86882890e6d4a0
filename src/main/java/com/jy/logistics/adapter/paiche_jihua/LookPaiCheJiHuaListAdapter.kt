/*
 * Shows the dispatch records of a plan, one card per record with waybill number, assigned and
 * loaded tonnage, plate, driver and phone. A delete button appears only for records that have no
 * waybill yet.
 */
package com.jy.logistics.adapter.paiche_jihua

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.jy.logistics.R
import com.jy.logistics.bean.paiche_jihua.LookPaiCheJiLuListBean

class LookPaiCheJiHuaListAdapter(data: MutableList<LookPaiCheJiLuListBean>) :
    BaseQuickAdapter<LookPaiCheJiLuListBean, BaseViewHolder>(
        R.layout.item_look_paiche_jilu_list, data
    ) {

    override fun convert(
        holder: BaseViewHolder,
        info: LookPaiCheJiLuListBean
    ) {

        holder.setText(R.id.tv_yundanhao, info.shippingNo)
        holder.setText(R.id.tv_zhipai_shuliang, info.assignQuantity.toString() + "吨")
        holder.setText(R.id.tv_zhuangche_shuliang, info.actualLoadQuantity.toString() + "吨")
        holder.setText(R.id.tv_chepaihao, info.archivesCarName)
        holder.setText(R.id.tv_siji, info.driverName)
        holder.setText(R.id.tv_siji_dianhua, info.driverMoble)

        val tvDel: ShapeTextView = holder.getView(R.id.tv_del)

        // TextUtils.isEmpty is true for both null and "", so a record with either value gets the
        // delete button.
        if (TextUtils.isEmpty(info.shippingNo)) {
            tvDel.visibility = View.VISIBLE
        } else {
            tvDel.visibility = View.GONE
        }

        // Delete taps are delivered through BaseQuickAdapter's item-child click listener and are
        // not handled here.
        holder.addOnClickListener(R.id.tv_del)

    }

}
