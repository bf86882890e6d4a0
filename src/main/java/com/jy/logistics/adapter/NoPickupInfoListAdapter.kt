/*
 * Fills one row per record with plate number, driver name, phone and registration date. The delete
 * button is registered so its taps reach the adapter's item child click listener, which can
 * identify the row by position.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.NoPickupInfoListBean

class NoPickupInfoListAdapter(data:List<NoPickupInfoListBean.ListBean>) : BaseQuickAdapter<NoPickupInfoListBean.ListBean,BaseViewHolder>(R.layout.item_no_pickup_info_list, data ){
    override fun convert(helper: BaseViewHolder, item: NoPickupInfoListBean.ListBean) {
        helper.setText(R.id.tv_chepaihao ,item.licensePlateNo)
        helper.setText(R.id.tv_siji_xingming ,item.archivesDriverName)
        helper.setText(R.id.tv_siji_dianhua ,item.driverMoble)
        helper.setText(R.id.tv_dengji_shijian ,item.registDate)
        helper.addOnClickListener(R.id.bt_del_record)
    }

}
