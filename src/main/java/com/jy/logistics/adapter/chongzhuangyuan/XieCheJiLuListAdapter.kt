/*
 * Binds unloading records to the same card layout used by the loading record list, always in
 * unloading form: the maximum pre-fill row is hidden and the quantity is labelled as unloading.
 * Each card shows the waybill, operator, zone, start and end times, people, vehicle, material and
 * weights. Only the driver and escort phone numbers are exposed as child clicks for the host to
 * handle.
 */
package com.jy.logistics.adapter.chongzhuangyuan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoJiLuListBean

class XieCheJiLuListAdapter(data: MutableList<JiaoHaoJiLuListBean.ListBean>) :
    BaseQuickAdapter<JiaoHaoJiLuListBean.ListBean, BaseViewHolder>(
        R.layout.item_chongzhuangyuan_zhuangche_list,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: JiaoHaoJiLuListBean.ListBean) {

        helper.setGone(R.id.ll_yuchongzhuang_zuidaliang, false)
        helper.setText(R.id.tv_chongzhuang_shuliang_desc, "卸车数量：")

        // 基础运输信息
        helper.setText(com.jy.hypt.R.id.tv_yundanhao, item.shippingNo)

        // 装车信息
        helper.setText(R.id.tv_chongzhuangyuan, item.loadingUserName)
        helper.setText(R.id.tv_fenqu, item.pkPartitionName)
        helper.setText(R.id.tv_kaishi_shijian, item.startLoadingTime)
        helper.setText(R.id.tv_jieshu_shijian, item.endLoadingTime)

        // 运输人员信息
        helper.setText(com.jy.hypt.R.id.tv_siji_xingming, item.driverName)
        helper.setText(com.jy.hypt.R.id.tv_yayunyuan_xingming, item.archivesSupercargoName)
        helper.setText(R.id.tv_siji_dianhua, item.driverMoble)
        helper.setText(R.id.tv_yayunyuan_dianhua, item.archivesSupercargoPhone)
        helper.setText(com.jy.hypt.R.id.tv_chepaihao, item.archivesCarName)

        // 物料信息
        helper.setText(com.jy.hypt.R.id.tv_wuliao_mingcheng, item.archivesMaterialName)
        helper.setText(R.id.tv_wuliao_bianma, item.archivesMaterialCode)
        helper.setText(R.id.tv_guige, item.archivesMaterialSpec)
        helper.setText(R.id.tv_xinghao, item.archivesMaterialType)

        // 重量信息
        helper.setText(R.id.tv_chongzhuang_shuliang, "${item.lineupNum}吨")
        helper.setText(R.id.tv_pizhong, "${item.tareWeight}吨")
        helper.setText(R.id.tv_maozhong, "${item.grossWeight}吨")
        helper.setText(R.id.tv_jingzhong, "${item.netWeight}吨")
        // The text is set even though ll_yuchongzhuang_zuidaliang is hidden for every row in this
        // adapter.
        helper.setText(R.id.tv_yuchongzhuang_zuidaliang, "${item.expectMaxFillCapacity}吨")

        // 电话点击事件
        helper.addOnClickListener(R.id.tv_siji_dianhua)
        helper.addOnClickListener(R.id.tv_yayunyuan_dianhua)
    }

}
