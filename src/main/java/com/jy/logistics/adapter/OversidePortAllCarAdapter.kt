/*
 * Binds waiting vehicles at the weighing point as read-only rows: plate, registration time, queue
 * number, material, load, car length and driver. No clickable children are registered.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.OversidePortWaitBean

//装卸货过磅   等待中的车
class OversidePortAllCarAdapter(layoutResId:Int ,data: List<OversidePortWaitBean.ListBean>):
    BaseQuickAdapter<OversidePortWaitBean.ListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: OversidePortWaitBean.ListBean?) {
        helper.setText(R.id.tv_str,item!!.licensePlateNo)
        helper.setText(R.id.tv_time,item.registTime)
        helper.setText(R.id.tv_lineupNo,item.lineupNo)
        helper.setText(R.id.tv_goods,item.archivesMaterialName)
        // Spec and type are separated by " / ", so B and C read "B / C".
        helper.setText(R.id.tv_size,item.archivesMaterialSpec+" / "+item.archivesMaterialType)
        // Quantity and unit are joined directly, so 20 and t give "20t".
        helper.setText(R.id.tv_weight,"${item.lineupNum}${item.measdocName}")//称重
        helper.setText(R.id.tv_length,item.carLength)
        helper.setText(R.id.tv_name,item.driverName)
        helper.setText(R.id.tv_phone,item.driverMobile)


        //是否多选
        if(item.multipleMark==0){
            helper.setGone(R.id.tv_muti,false)
        }else{
            helper.setGone(R.id.tv_muti,true)
        }
        helper.setText(R.id.tv_wuliao_bianma,item.archivesMaterialCode)
    }
}
