/*
 * Binds the dispatch-plan home list, where each card shows order, organisation, route, status,
 * payment type, tonnage figures, pickup date, freight and material. Each card also has buttons for
 * details, dispatch, merged dispatch and dispatch history. The list-wide type decides the status
 * label on every card, and per-row flags decide whether the merge button and the
 * freight-description block appear. Button taps go out through BaseQuickAdapter's item-child click
 * listener.
 */
package com.jy.logistics.adapter.paiche_jihua

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaHomeListBean
import java.math.BigDecimal

/**
 * All rows share type, and because it is a var a change takes effect on each row's next bind.
 */
class PaiCheJiHuaHomeListAdapter(
    var type: Int,
    data: MutableList<PaiCheJiHuaHomeListBean.ListBean>
) :
    BaseQuickAdapter<PaiCheJiHuaHomeListBean.ListBean, BaseViewHolder>(
        R.layout.item_paiche_jihua_list, data
    ) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, info: PaiCheJiHuaHomeListBean.ListBean) {

        holder.setText(R.id.tv_dadan_huoyuan_danhao, info.largeOrderNo)
        holder.setText(R.id.tv_zuzhi, info.baseOrganizeName)
        holder.setText(R.id.tv_from_place, info.pickUpAddress)
        holder.setText(R.id.tv_to_place, info.archivesRegionName)

        // Type 1 labels rows 派车中 and type 2 labels them 已完成. Any other type leaves the status text
        // as the recycled view had it.
        when(type){
            1->{
                holder.setText(R.id.tv_source_status, "派车中")
            }
            2->{
                holder.setText(R.id.tv_source_status, "已完成")
            }
        }

        // Payment codes 0 to 3 map to four labels, and any other code leaves the previous text in
        // place.
        when (info.paymentType) {
            0 -> {
                holder.setText(R.id.tv_paytype, "回单付")
            }

            1 -> {
                holder.setText(R.id.tv_paytype, "月结")
            }

            2 -> {
                holder.setText(R.id.tv_paytype, "到付")
            }

            3 -> {
                holder.setText(R.id.tv_paytype, "现付")
            }
        }

        holder.setText(R.id.tv_shijian, info.sourceReleaseTime)
        holder.setText(R.id.tv_dunshu, info.actualTotalQuantity + "吨")
        holder.setText(R.id.tv_zhengdan_kepai, info.totalAssignableQuantity + "吨")
        holder.setText(R.id.tv_dangqian_kepai, info.currentAssignableQuantity + "吨")
        holder.setText(R.id.tv_yipai, info.dispatchQuantity + "吨")

        holder.setText(R.id.tv_tihuo_riqi, info.requiredPickUpDate)
        holder.setText(R.id.tv_beizhu, info.remarks)

        holder.setText(R.id.tv_yunfei, "¥"+ info.actualTransactionMoney)

        holder.setText(R.id.tv_baojiaren, info.grabUserName)
        holder.setText(R.id.tv_wuliao_mingcheng, info.marName)
        holder.setText(R.id.tv_wuliao_bianma, info.marCode)
        holder.setText(R.id.tv_guige, info.marSpec)
        holder.setText(R.id.tv_xinghao, info.marType)

        // The merge button shows for any value except 0.
        if (info.whetherMergeDispatchVehicles == 0) {
            holder.setGone(R.id.tv_hebing_paiche, false)
        } else {
            holder.setGone(R.id.tv_hebing_paiche, true)
        }

        // compareTo is used instead of equals because BigDecimal.equals also compares scale: 0.00
        // matches ZERO under compareTo but not under equals. A zero subsidy hides the
        // freight-description block.
        if (info.companySubsidyPrice.compareTo(BigDecimal.ZERO) == 0) {
            holder.setGone(R.id.ll_yunfei_miaoshu, false)
        } else {
            holder.setGone(R.id.ll_yunfei_miaoshu, true)
        }
        holder.setText(R.id.tv_yunfei_miaoshu, info.totalAmountDescription)


        holder.addOnClickListener(R.id.tv_xiangqing)
        holder.addOnClickListener(R.id.tv_paiche)
        holder.addOnClickListener(R.id.tv_hebing_paiche)
        holder.addOnClickListener(R.id.tv_chakan_paiche_jilu)

    }


}
