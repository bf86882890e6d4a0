/*
 * Lists park locations with update and go buttons, using type to choose which fields make up the
 * name and the coordinates.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.hypt.R
import com.jy.logistics.bean.ParkListBean

/**
 * 位置管理
 */
class LocationManageAdapter (layoutResId: Int, data: List<ParkListBean.ListBean>,var type: Int) : BaseQuickAdapter<ParkListBean.ListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ParkListBean.ListBean?) {
        helper.addOnClickListener(R.id.tv_update)
        helper.addOnClickListener(R.id.tv_go)
        // Type 1 joins the store, zone and dock names with hyphens and shows the autonavi
        // longitude and latitude. Any other type uses the facility type, name and address with the
        // facility coordinates.
        if (type==1){
            helper.setText(R.id.tv_name,item!!.storeDocName+"-"+item.storeZoneName+"-"+item.dockName)
            helper.setText(R.id.tv_gps_lon,item.autonaviLongitude)
            helper.setText(R.id.tv_gps_lat,item.autonaviLatitude)
        }else{
            helper.setText(R.id.tv_name,item!!.facilityTypeName+"-"+item.facilityName+"-"+item.facilityAddress)
            helper.setText(R.id.tv_gps_lon,item.facilityLon)
            helper.setText(R.id.tv_gps_lat,item.facilityLat)
        }
    }
}
