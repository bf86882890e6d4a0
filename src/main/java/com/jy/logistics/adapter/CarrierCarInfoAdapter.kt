/*
 * Binds one vehicle entry: plate and type name always, plus bind or unbind controls only for
 * vehicles whose type name marks them as a tractor or a trailer. For those vehicles, a null
 * trailerVO means no partner vehicle is linked, so the button offers to bind one. A present
 * trailerVO shows the partner's plate and type, and the button offers to unbind it. Taps on three
 * child views go to the adapter's child-click listener.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.hypt.R
import com.jy.logistics.bean.CarrierCarInfoBean

class CarrierCarInfoAdapter(layoutResId: Int, data: MutableList<CarrierCarInfoBean.ListBean>?) :
    BaseQuickAdapter<CarrierCarInfoBean.ListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CarrierCarInfoBean.ListBean?) {
        helper.setText(R.id.tv_car_num, item!!.licensePlateNo)
        helper.setText(R.id.tv_type, item.archivesCarTypeName)
        helper.addOnClickListener(R.id.tv_unbind)
        helper.addOnClickListener(R.id.tv_look)
        helper.addOnClickListener(R.id.tv_bind_car)
        val type = item.archivesCarTypeName
        // The type name is matched by substring. A name containing both words takes the tractor
        // wording in the labels below.
        if (type.contains("牵引车") || type.contains("挂车")) {
            helper.setGone(R.id.iv_bind, true)
            helper.setGone(R.id.tv_bind_car, true)
            // With no linked vehicle, the partner fields are hidden and the button offers binding
            // the opposite kind of vehicle.
            if (item.trailerVO == null) {
                helper.setGone(R.id.tv_bind_num, false)
                helper.setGone(R.id.tv_bind_type, false)
                if (type.contains("牵引车")) {
                    helper.setText(R.id.tv_bind_car, "绑定挂车")
                } else {
                    helper.setText(R.id.tv_bind_car, "绑定牵引车")
                }
            } else {
                helper.setGone(R.id.tv_bind_num, true)
                helper.setGone(R.id.tv_bind_type, true)
                helper.setText(R.id.tv_bind_num, item.trailerVO.licensePlateNo)
                helper.setText(R.id.tv_bind_type, item.trailerVO.archivesCarTypeName)
                if (type.contains("牵引车")) {
                    helper.setText(R.id.tv_bind_car, "解绑挂车")
                } else {
                    helper.setText(R.id.tv_bind_car, "解绑牵引车")
                }
            }
        } else {
            // Any other vehicle type hides all four bind-related views.
            helper.setGone(R.id.iv_bind, false)
            helper.setGone(R.id.tv_bind_car, false)
            helper.setGone(R.id.tv_bind_num, false)
            helper.setGone(R.id.tv_bind_type, false)
        }
    }
}
