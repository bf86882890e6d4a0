/*
 * Binds loading or refusal records to the shared record card, switching content on two flags. A
 * businessType of "1" treats rows as filling: it shows the maximum pre-fill row and, for non-basic
 * guard styles, the deep-cooling block and order quantity. Other values show unloading. A type of
 * 0 reads loading fields and shows the evaluate button, while any other type reads the creator,
 * storage-zone and mar* fields and shows the refusal details. Both flags are read at bind time, so
 * changing them affects only rows bound afterwards.
 */
package com.jy.logistics.adapter.chongzhuangyuan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoJiLuListBean

class ZhuangCheJiLuListAdapter(var businessType: String, var type: Int, data: MutableList<JiaoHaoJiLuListBean.ListBean>) :
    BaseQuickAdapter<JiaoHaoJiLuListBean.ListBean, BaseViewHolder>(
        R.layout.item_chongzhuangyuan_zhuangche_list,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: JiaoHaoJiLuListBean.ListBean) {
        if (businessType == "1"){
            helper.setGone(R.id.ll_yuchongzhuang_zuidaliang, true)
            helper.setText(R.id.tv_chongzhuang_shuliang_desc, "充装数量：")
            // basicStyle hides both the deep-cooling block and the order quantity, so the
            // commander and order fields are written only in the other branch.
            if ("basicStyle" == item.guardDisplayStyle) {
                helper.setGone(R.id.ll_shenleng, false)
                helper.setGone(R.id.ll_dingdan_shuliang, false)
            }else{
                helper.setGone(R.id.ll_shenleng, true)
                helper.setGone(R.id.ll_dingdan_shuliang, true)
                helper.setText(R.id.tv_chezhang_xingming, item.vehicleCommanderName)
                helper.setText(R.id.tv_chezhang_dianhua, item.vehicleCommanderMobile)
                // The order quantity reuses lineupNum, so it matches the filling quantity set
                // further down, e.g. both show "20吨".
                helper.setText(R.id.tv_dingdan_shuliang, "${item.lineupNum}吨")
            }
        }else{
            helper.setGone(R.id.ll_yuchongzhuang_zuidaliang, false)
            helper.setText(R.id.tv_chongzhuang_shuliang_desc, "卸车数量：")
        }


        helper.setText(com.jy.hypt.R.id.tv_yundanhao, item.shippingNo)
        if (type==0) {
            helper.setText(R.id.tv_chongzhuangyuan, item.loadingUserName)
            helper.setText(R.id.tv_fenqu, item.pkPartitionName)
            helper.setText(R.id.tv_kaishi_shijian, item.startLoadingTime)
            helper.setText(R.id.tv_jieshu_shijian, item.endLoadingTime)
        } else{
            helper.setText(R.id.tv_chongzhuangyuan, item.creatorUserName)
            helper.setText(R.id.tv_fenqu, item.archivesStoreZoneName)
            // The times are cleared rather than left alone, so a recycled card does not keep the
            // times of an earlier loading row.
            helper.setText(R.id.tv_kaishi_shijian, "")
            helper.setText(R.id.tv_jieshu_shijian, "")
        }

        helper.setText(com.jy.hypt.R.id.tv_siji_xingming, item.driverName)
        helper.setText(com.jy.hypt.R.id.tv_yayunyuan_xingming, item.archivesSupercargoName)
        helper.setText(R.id.tv_siji_dianhua, item.driverMoble)
        if (type==0) {
            helper.setText(R.id.tv_yayunyuan_dianhua, item.archivesSupercargoPhone)
        }else{
            helper.setText(R.id.tv_yayunyuan_dianhua, item.archivesSupercargoMoble)
        }
        helper.setText(com.jy.hypt.R.id.tv_chepaihao, item.archivesCarName)
        if (type==0) {
            helper.setText(com.jy.hypt.R.id.tv_wuliao_mingcheng, item.archivesMaterialName)
            helper.setText(R.id.tv_wuliao_bianma, item.archivesMaterialCode)
            helper.setText(R.id.tv_guige, item.archivesMaterialSpec)
            helper.setText(R.id.tv_xinghao, item.archivesMaterialType)
        }else{
            helper.setText(com.jy.hypt.R.id.tv_wuliao_mingcheng, item.marName)
            helper.setText(R.id.tv_wuliao_bianma, item.marCode)
            helper.setText(R.id.tv_guige, item.marSpec)
            helper.setText(R.id.tv_xinghao, item.marType)
        }
        helper.setText(R.id.tv_chongzhuang_shuliang, "${item.lineupNum}吨")
        helper.setText(R.id.tv_pizhong, "${item.tareWeight}吨")
        helper.setText(R.id.tv_maozhong, "${item.grossWeight}吨")
        helper.setText(R.id.tv_jingzhong, "${item.netWeight}吨")
        helper.setText(R.id.tv_yuchongzhuang_zuidaliang, "${item.expectMaxFillCapacity}吨")

        helper.addOnClickListener(R.id.tv_siji_dianhua)
        helper.addOnClickListener(R.id.tv_yayunyuan_dianhua)
        helper.addOnClickListener(R.id.tv_chezhang_dianhua)

        if (type == 0) {
            // Type 0 hides the refusal block and shows the evaluate button; other types do the
            // reverse and fill in the reason, remark, refusing user and time.
            helper.setGone(R.id.ll_jujue, false)
            helper.setGone(R.id.tv_pingjia, true)
        } else{
            helper.setGone(R.id.ll_jujue, true)
            helper.setText(R.id.tv_jujue_yuanyin, item.refuseFillReason)
            helper.setText(R.id.tv_beizhu, item.refuseFillRemark)
            helper.setText(R.id.tv_jujueren, item.creatorUserName)
            helper.setText(R.id.tv_jujue_shijian, item.creatorTime)
            helper.setGone(R.id.tv_pingjia, false)
        }

        // The evaluate click is registered on every row, but the button is visible only for type
        // 0.
        helper.addOnClickListener(R.id.tv_pingjia)
        // A hasEvaluate of 0 shows the prompt to evaluate; any other value, e.g. 1, shows the row
        // as already evaluated.
        if (item.hasEvaluate == 0) {
            //未评价
            helper.setText(R.id.tv_pingjia, "评价")
        } else{
            //已评价
            helper.setText(R.id.tv_pingjia, "已评价")
        }

    }

}
