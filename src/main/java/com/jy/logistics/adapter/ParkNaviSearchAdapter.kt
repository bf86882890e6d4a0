/*
 * Lists parking facilities from a search with name, type and a distance line, and forwards taps on
 * the navigate area to the child click listener.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.ParkListBean

//停车场导航搜索
class ParkNaviSearchAdapter(layoutResId: Int, data: MutableList<ParkListBean.ListBean>)
    :BaseQuickAdapter<ParkListBean.ListBean, BaseViewHolder>(layoutResId, data){

    override fun convert(helper: BaseViewHolder, item: ParkListBean.ListBean?) {

        helper.setText(R.id.tv_name,item!!.facilityName)
        helper.setText(R.id.tv_type,item.facilityTypeName)
        // The distance line is a fixed prefix, the distance, a kilometre label and the address.
        // For example, 3.5 gives the prefix, 3.5, the label, then the address.
        helper.setText(R.id.tv_distance,"距你"+item.distance+"公里 "+item.facilityAddress)

        helper.addOnClickListener(R.id.ll_gonavi)
    }

}
