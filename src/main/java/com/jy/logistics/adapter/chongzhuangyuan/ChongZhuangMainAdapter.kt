/*
 * Fills one card for each JiaoHaoOrChongZhuangMainBean.ListBean with shipping, queue, driver,
 * escort, material and weight details. Two switches shape every card. The constructor's
 * businessType selects one of two sets of labels and fields: "1" gives one set, and any other
 * value gives the other. Each item's guardDisplayStyle also matters: "basicStyle" hides the
 * delivery-method, commander and message rows. The start/end button takes its color and text from
 * sendStatus. Clicks on the buttons, the check and test areas, and the phone and message views are
 * registered here and handed to the adapter's child click listener, so the hosting screen decides
 * what each one does.
 */
package com.jy.logistics.adapter.chongzhuangyuan

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.jy.logistics.R
import com.jy.logistics.bean.a_enum.PeiSongFangShiEnum
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoOrChongZhuangMainBean

class ChongZhuangMainAdapter(
    private val businessType: String,
    data: List<JiaoHaoOrChongZhuangMainBean.ListBean>,
) : BaseQuickAdapter<JiaoHaoOrChongZhuangMainBean.ListBean, BaseViewHolder>(
    R.layout.item_chongzhuangyuan_cheliang_chongzhuang,
    data
) {
    override fun convert(
        helper: BaseViewHolder,
        item: JiaoHaoOrChongZhuangMainBean.ListBean,
    ) {
        // Ids come from both com.jy.hypt.R and com.jy.logistics.R, and each one must exist in
        // item_chongzhuangyuan_cheliang_chongzhuang for the holder to find its view.
        helper.setText(com.jy.hypt.R.id.tv_yundanhao, item.shippingNo)

        helper.setText(R.id.tv_yundan_zhuangtai, item.shippingStatus)

        helper.setText(R.id.tv_paidui_haoma, item.lineupNo)

        // With basicStyle the delivery-method row is hidden. Any other style, null included, shows
        // the row with the description that PeiSongFangShiEnum looks up from distributionMethod.
        if ("basicStyle" == item.guardDisplayStyle) {
            helper.setGone(R.id.ll_peisong_fangshi, false)
        } else {
            helper.setGone(R.id.ll_peisong_fangshi, true)
            helper.setText(
                R.id.tv_peisong_fangshi,
                PeiSongFangShiEnum.getDescFromCode(item.distributionMethod)
            )
        }

        helper.setText(com.jy.hypt.R.id.tv_siji_xingming, item.driverName)

        helper.setText(com.jy.hypt.R.id.tv_yayunyuan_xingming, item.archivesSupercargoName)

        helper.setText(R.id.tv_siji_dianhua, item.driverMoble)

        helper.setText(R.id.tv_yayunyuan_dianhua, item.archivesSupercargoPhone)

        helper.setText(com.jy.hypt.R.id.tv_chepaihao, item.archivesCarName)

        // The quantity label depends on both switches. Type "1" with basicStyle sets the first
        // label and hides ll_shenleng. Type "1" with any other style sets the order label, shows
        // ll_shenleng and fills the commander's name and phone. Every other type only sets the
        // third label.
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
            helper.setText(R.id.tv_chongzhuang_shuliang_desc, "卸车数量：")
        }
        // Quantity and unit are joined with no separator, so lineupNum 30 and a measdocName of
        // "kg" show as "30kg".
        helper.setText(R.id.tv_chongzhuang_shuliang, "${item.lineupNum}${item.measdocName}")

        helper.setText(R.id.tv_wuliao_bianma, item.archivesMaterialCode)
        helper.setText(R.id.tv_wuliao, item.archivesMaterialName)

        // Type "1" shows tareWeight and any other type shows grossWeight, each followed by the
        // same unit string.
        if ("1" == businessType) {
            helper.setText(R.id.tv_pizhong_desc, "皮重：")
            helper.setText(R.id.tv_pizhong, item.tareWeight + "吨")
        } else {
            helper.setText(R.id.tv_pizhong_desc, "毛重：")
            helper.setText(R.id.tv_pizhong, item.grossWeight + "吨")
        }
        helper.setText(R.id.tv_guige, item.archivesMaterialSpec)
        helper.setText(R.id.tv_xinghao, item.archivesMaterialType)

        // The maximum expected fill capacity row appears only for type "1". For other types it is
        // hidden and its text is not set.
        if ("1" == businessType) {
            helper.setGone(R.id.ll_chongzhuangliang_zuidaliang, true)
            helper.setText(R.id.tv_chongzhuangliang_zuidaliang, item.expectMaxFillCapacity + "吨")
        } else {
            helper.setGone(R.id.ll_chongzhuangliang_zuidaliang, false)
        }
        if ("1" == businessType) {
            helper.setText(R.id.tv_jujue_chongzhuang, "拒绝充装")
        } else {
            helper.setText(R.id.tv_jujue_chongzhuang, "拒绝卸车")
        }


        helper.addOnClickListener(R.id.tv_jujue_chongzhuang)
        helper.addOnClickListener(R.id.ll_jiancha)
        helper.addOnClickListener(R.id.ll_huayan)
        helper.addOnClickListener(R.id.tv_kaishi_zhuangche_or_jieshu_zhuangche)
        val tv = helper.getView<ShapeTextView>(R.id.tv_kaishi_zhuangche_or_jieshu_zhuangche)
        // Status 4 or 5 paints the button with the green stroke color and a start label. Status 6
        // paints it with color_ff432f and an end label. Any other status matches no branch, so the
        // button keeps the color and text it already had. Which label wording is used follows
        // businessType.
        when (item.sendStatus) {
            4, 5
            -> {
                tv.shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.amap_circle_stroke_green))
                    .intoBackground()
                if ("1" == businessType) {
                    tv.text = "开始装车"
                } else {
                    tv.text = "开始卸车"
                }
            }
            6
            -> {
                tv.shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.color_ff432f))
                    .intoBackground()
                if ("1" == businessType) {
                    tv.text = "结束装车"
                } else {
                    tv.text = "结束卸车"
                }
            }
        }

        //司机，押运员，车长电话
        helper.addOnClickListener(R.id.tv_chezhang_dianhua)
        // Both message buttons are registered here even when basicStyle hides them below. The
        // escort row has a phone click but no message view.
        helper.addOnClickListener(R.id.tv_chezhang_dianhua_send_msg)
        helper.addOnClickListener(R.id.tv_siji_dianhua)
        helper.addOnClickListener(R.id.tv_siji_dianhua_send_msg)
        helper.addOnClickListener(R.id.tv_yayunyuan_dianhua)

        // basicStyle hides both message buttons and both last-notified time rows, keeps the test
        // label and shows img_huayan. Other styles show those rows with the commander's and
        // driver's last send times, give ll_huayan its other label and hide img_huayan.
        if ("basicStyle" == item.guardDisplayStyle) {
            helper.setGone(R.id.tv_chezhang_dianhua_send_msg, false)
            helper.setGone(R.id.tv_siji_dianhua_send_msg, false)
            helper.setGone(R.id.rl_chezhang_msg_zuihou_tongzhi_shijian, false)
            helper.setGone(R.id.rl_siji_msg_zuihou_tongzhi_shijian, false)

            helper.setText(R.id.tv_huayan_qianzi_queren, "化验")
            helper.setGone(R.id.img_huayan, true)
        } else {
            helper.setGone(R.id.tv_chezhang_dianhua_send_msg, true)
            helper.setGone(R.id.tv_siji_dianhua_send_msg, true)
            helper.setGone(R.id.rl_chezhang_msg_zuihou_tongzhi_shijian, true)
            helper.setGone(R.id.rl_siji_msg_zuihou_tongzhi_shijian, true)

            helper.setText(R.id.tv_chezhang_msg_zuihou_tongzhi_shijian, item.lastSendTimeCommander)
            helper.setText(R.id.tv_siji_msg_zuihou_tongzhi_shijian, item.lastSendTimeDriver)

            helper.setText(R.id.tv_huayan_qianzi_queren, "签字确认")
            helper.setGone(R.id.img_huayan, false)
        }
    }
}
