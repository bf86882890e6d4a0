/*
 * Binds each JiaoHaoJiLuListBean.ListBean call record to a card. The card shows who called, when
 * and in which partition, along with the driver, escort, plate and material details. The
 * constructor's businessType chooses the quantity label for every row. Each item's
 * guardDisplayStyle adds the commander fields, but only under type "1". Taps on the driver, escort
 * and commander phone numbers go out through the adapter's child click listener.
 */
package com.jy.logistics.adapter.chongzhuangyuan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoJiLuListBean

class JiaoHaoJiLuListAdapter(
    private val businessType: String,
    data: List<JiaoHaoJiLuListBean.ListBean>
) : BaseQuickAdapter<JiaoHaoJiLuListBean.ListBean, BaseViewHolder>(
    R.layout.item_chongzhuangyuan_jiaohao_list,
    data
) {
    override fun convert(helper: BaseViewHolder, item: JiaoHaoJiLuListBean.ListBean) {
        // Ids from com.jy.hypt.R and com.jy.logistics.R are mixed, and each must exist in
        // item_chongzhuangyuan_jiaohao_list for the holder lookup to find a view.
        helper.setText(com.jy.hypt.R.id.tv_yundanhao, item.shippingNo)

        helper.setText(R.id.tv_jiaohaoyuan, item.callUserName)
        helper.setText(R.id.tv_fenqu, item.pkPartitionName)
        helper.setText(R.id.tv_jiaohao_shijian, item.callTime)

        helper.setText(com.jy.hypt.R.id.tv_siji_xingming, item.driverName)

        helper.setText(com.jy.hypt.R.id.tv_yayunyuan_xingming, item.archivesSupercargoName)

        helper.setText(R.id.tv_siji_dianhua, item.driverMoble)

        helper.setText(R.id.tv_yayunyuan_dianhua, item.archivesSupercargoPhone)

        helper.setText(com.jy.hypt.R.id.tv_chepaihao, item.archivesCarName)

        helper.setText(com.jy.hypt.R.id.tv_wuliao_mingcheng, item.archivesMaterialName)

        helper.setText(R.id.tv_wuliao_bianma, item.archivesMaterialCode)

        helper.setText(R.id.tv_guige, item.archivesMaterialSpec)

        helper.setText(R.id.tv_xinghao, item.archivesMaterialType)

        // Type "1" with basicStyle sets the first label and hides ll_shenleng. Type "1" with any
        // other style sets the order label and fills the commander's name and phone. Every other
        // type only sets the third label.
        if ("1" == businessType) {
            if ("basicStyle" == item.guardDisplayStyle) {

                helper.setText(R.id.tv_chongzhuang_shuliang_desc, "充装数量：")
                helper.setGone(R.id.ll_shenleng, false)
            } else {
                helper.setText(R.id.tv_chongzhuang_shuliang_desc, "订单数量：")
                helper.setGone(R.id.ll_shenleng, true)
                helper.setText(R.id.tv_chezhang_xingming, item.vehicleCommanderName)
                helper.setText(R.id.tv_chezhang_dianhua, item.vehicleCommanderMobile)
            }
        } else {
            helper.setText(R.id.tv_chongzhuang_shuliang_desc, "卸货数量：")
        }
        // The unit here is a fixed string and not taken from the item, so lineupNum 12 shows as
        // "12" followed by that unit. A null lineupNum prints as "null".
        helper.setText(R.id.tv_chongzhuang_shuliang, "${item.lineupNum}吨")

        //电话
        helper.addOnClickListener(R.id.tv_siji_dianhua)
        helper.addOnClickListener(R.id.tv_yayunyuan_dianhua)
        // The commander's phone is registered on every row, but it can only be tapped when
        // ll_shenleng is shown.
        helper.addOnClickListener(R.id.tv_chezhang_dianhua)
    }
}
