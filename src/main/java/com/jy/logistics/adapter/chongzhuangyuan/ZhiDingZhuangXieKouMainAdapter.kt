/*
 * Binds queued vehicles to cards from which an operator can assign a loading dock. Each card shows
 * the dispatch number, queue number, customer, waybill, assigned dock, people, vehicle and
 * material. It exposes the assign button and three phone fields as child clicks for the host.
 * Unlike the call list adapter, it takes no business type: every row goes through
 * configureForBusinessTypeOne, so the quantity label and the deep-cooling block always follow
 * guardDisplayStyle.
 */
package com.jy.logistics.adapter.chongzhuangyuan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoOrChongZhuangMainBean

class ZhiDingZhuangXieKouMainAdapter(data: MutableList<JiaoHaoOrChongZhuangMainBean.ListBean>) : BaseQuickAdapter<JiaoHaoOrChongZhuangMainBean.ListBean, BaseViewHolder>(
    R.layout.item_zhiding_zhuangxiekou, data) {

    override fun convert(helper: BaseViewHolder, item: JiaoHaoOrChongZhuangMainBean.ListBean) {
        val appointTime = item.appointFillingTime
        // The delayed-call row appears only when appointFillingTime is non-empty.
        helper.setGone(R.id.ll_yanshi_jiaohao_shijian, !appointTime.isNullOrEmpty())
        helper.setText(R.id.tv_yanshi_jiaohao_shijian, "延时叫号时间: $appointTime")

        helper.setText(R.id.tv_paiche_danhao, item.dispatchNo)
        helper.setText(R.id.tv_paidui_haoma, item.lineupNo)
        helper.setText(R.id.tv_kehu_mingcheng, item.cusName)
        helper.setText(com.jy.hypt.R.id.tv_yundanhao, item.shippingNo)
        helper.setText(R.id.tv_zhuangxiekou, item.appointLoadingDockName)
        helper.setText(com.jy.hypt.R.id.tv_siji_xingming, item.driverName)
        helper.setText(com.jy.hypt.R.id.tv_yayunyuan_xingming, item.archivesSupercargoName)
        helper.setText(R.id.tv_siji_dianhua, item.driverMoble)
        helper.setText(R.id.tv_yayunyuan_dianhua, item.archivesSupercargoPhone)
        helper.setText(com.jy.hypt.R.id.tv_chepaihao, item.archivesCarName)

        configureForBusinessTypeOne(helper, item)
        helper.setText(R.id.tv_chongzhuang_shuliang, "${item.lineupNum}吨")
        helper.setText(R.id.tv_wuliao, item.archivesMaterialName)
        helper.setText(R.id.tv_wuliao_bianma, item.archivesMaterialCode)
        helper.setText(R.id.tv_guige, item.archivesMaterialSpec)
        helper.setText(R.id.tv_xinghao, item.archivesMaterialType)

        configureClickListeners(helper)
        // An ispass of 0 hides the passed-over row; any other value shows it.
        if (item.ispass == 0){
            helper.setGone(R.id.ll_shifou_guohao, false)
        } else{
            helper.setGone(R.id.ll_shifou_guohao, true)
        }
    }

    private fun configureForBusinessTypeOne(
        helper: BaseViewHolder,
        item: JiaoHaoOrChongZhuangMainBean.ListBean
    ) {
        // 根据样式类型设置数量显示
        val quantityText = if (item.guardDisplayStyle=="basicStyle") {
            "充装数量："
        } else {
            "订单数量："
        }
        helper.setText(R.id.tv_chongzhuang_shuliang_desc, quantityText)

        // 处理深冷模块显示
        helper.setGone(R.id.ll_shenleng, item.guardDisplayStyle!="basicStyle")
        helper.setText(R.id.tv_chezhang_xingming, item.vehicleCommanderName)
        helper.setText(R.id.tv_chezhang_dianhua, item.vehicleCommanderMobile)
    }

    private fun configureClickListeners(helper: BaseViewHolder) {
        // bt_zhiding_zhuangxiekou takes the place of the call and cancel buttons of the call list,
        // and the host tells it apart by id in its child-click listener.
        helper.addOnClickListener(R.id.bt_zhiding_zhuangxiekou)
        helper.addOnClickListener(R.id.tv_siji_dianhua)
        helper.addOnClickListener(R.id.tv_yayunyuan_dianhua)
        helper.addOnClickListener(R.id.tv_chezhang_dianhua)
    }

}
