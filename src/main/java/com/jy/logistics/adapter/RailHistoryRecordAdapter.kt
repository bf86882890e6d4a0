/*
 * Fills one row of the rail lifting history list from a RailHistoryRecordBean.ListBean, copying
 * order number, dates, plate, driver phone, gate name and reason as text. It also turns the weight
 * into a tonnes label and the liftingType code into a readable type label.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.RailHistoryRecordBean

class RailHistoryRecordAdapter : BaseQuickAdapter<RailHistoryRecordBean.ListBean,BaseViewHolder> {

    constructor(layoutResId: Int, data: MutableList<RailHistoryRecordBean.ListBean>?) : super(
        layoutResId,
        data
    )

    override fun convert(helper: BaseViewHolder, item: RailHistoryRecordBean.ListBean?) {
        // item!! throws NullPointerException if the list holds a null entry, so every row must
        // have a bean.
        helper.setText(R.id.item_history_order_number, item!!.shippingNo)
        helper.setText(R.id.item_history_order_date, item.logisticsDelivbillHCreatorTime)
        helper.setText(R.id.item_history_car_number, item.accessCp)
        helper.setText(R.id.item_history_driver_phone, item.driverMoble)
        // The number is turned into text and gets the unit appended, so 12.5 becomes "12.5吨".
        helper.setText(R.id.item_history_pre_weight, item.actualTotalQuantity.toString() + "吨")
        // Only "1" and "2" set a label. For any other value, including null, the label is cleared.
        if (item.liftingType.equals("1")) {
            helper.setText(R.id.item_history_type, "设备故障")
        } else if (item.liftingType.equals("2")) {
            helper.setText(R.id.item_history_type, "空车出厂")
        } else {
            helper.setText(R.id.item_history_type, "")
        }
        helper.setText(R.id.item_history_door, item.railingName)
        helper.setText(R.id.item_history_reason, item.liftingReason)
        helper.setText(R.id.item_history_rail_date, item.creatorTime)

    }
}
