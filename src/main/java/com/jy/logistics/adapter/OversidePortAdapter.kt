/*
 * Binds queued vehicles at the weighing point, joining material fields into single lines and
 * showing start, end and cancel buttons according to sendStatus. All three buttons are registered
 * as child clicks on every bind, so the adapter's listener gets taps only from whichever ones are
 * visible.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.hypt.R
import com.jy.logistics.bean.OversidePortCarBean

//装卸货过磅   排队中的车
class OversidePortAdapter(layoutResId: Int, data: List<OversidePortCarBean.ListBean>):
    BaseQuickAdapter<OversidePortCarBean.ListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: OversidePortCarBean.ListBean?) {
        helper.setText(R.id.tv_carnum,item!!.licensePlateNo)
        // Name, spec and type are joined with two spaces each, so A, B and C become "A  B  C".
        helper.setText(R.id.tv_total,item.archivesMaterialName+"  "+item.archivesMaterialSpec+"  "+item.archivesMaterialType)
        // Quantity and unit are joined with no gap, so 20 and t give "20t".
        helper.setText(R.id.tv_count,"${item.lineupNum}${item.measdocName}")//称重
        helper.setText(R.id.tv_length,"车长："+item.carLength)
        helper.setText(R.id.tv_name,item.driverName)
        helper.setText(R.id.tv_phone,item.driverMobile)
        helper.setText(R.id.tv_code,"物料编码："+item.archivesMaterialCode)
        helper.setText(R.id.tv_remark,item.logisticsDelivbillBRemark)

        helper.addOnClickListener(R.id.tv_start)
        helper.addOnClickListener(R.id.tv_end)
        helper.addOnClickListener(R.id.tv_cancel)

        // Status 5 shows only start. Status 6 hides start and shows end and cancel. Other statuses
        // set no button visibility here.
        when(item.sendStatus){
            5->{
                helper.setGone(R.id.tv_start,true)
                helper.setGone(R.id.tv_end,false)
                helper.setGone(R.id.tv_cancel,false)
            }
            6->{
                helper.setGone(R.id.tv_start,false)
                helper.setGone(R.id.tv_end,true)
                helper.setGone(R.id.tv_cancel,true)
            }
        }
        //是否多选
        if(item.multipleMark==0){
            helper.setGone(R.id.tv_muti,false)
        }else{
            helper.setGone(R.id.tv_muti,true)
        }
        //配送方式
        when(item.distributionMethod){
            0->
                helper.setText(R.id.tv_method,"个体司机配送")
            1->
                helper.setText(R.id.tv_method,"承运商配送")
            2->
                helper.setText(R.id.tv_method,"自提")
            3->
                helper.setText(R.id.tv_method,"公司配送")
        }
    }
}
