/*
 * Binds each ShenLengCarInfoBean to an item_car_manage row for CarManageForDriverActivity.
 * Vehicles whose type name contains either of two keywords show a linkage control, and they also
 * show the linked vehicle's plate and type when trailerVO is set. All other types hide those
 * views. The row's own bind label follows enabledMark. Taps on three child views are registered
 * for the adapter's child-click handling. The default switch reflects carDefault and reports
 * changes to the activity's changeSwitch by row position.
 */
package com.jy.logistics.adapter

import android.widget.Switch

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.activity.info_for_car.CarManageForDriverActivity
import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarInfoBean
import com.jy.logistics.util.toast.EToastUtils

class CarRecognizeManageAdapter(data: List<ShenLengCarInfoBean>?, private val activity :CarManageForDriverActivity) :
    BaseQuickAdapter<ShenLengCarInfoBean, BaseViewHolder>(
        R.layout.item_car_manage, data
    ) {
    override fun convert(helper: BaseViewHolder, item: ShenLengCarInfoBean?) {
        helper.setText(com.jy.hypt.R.id.tv_type,item!!.archivesCarTypeName)
        helper.setText(R.id.tv_number,item.licensePlateNo)

        // The same keyword test is repeated below to choose the label that names the other kind of
        // vehicle.
        if (item.archivesCarTypeName!!.contains("牵引车")||item.archivesCarTypeName!!.contains("挂车")){
            helper.setGone(R.id.iv_bind,true)
            helper.setGone(R.id.tv_bind_car,true)
            // With no linked vehicle, the partner plate and type views are hidden and only the
            // link label shows.
            if (item.trailerVO==null){
                helper.setGone(R.id.tv_bind_num,false)
                helper.setGone(R.id.tv_bind_type,false)
                if (item.archivesCarTypeName!!.contains("牵引车")){
                    helper.setText(R.id.tv_bind_car,"绑定挂车")
                }else{
                    helper.setText(R.id.tv_bind_car,"绑定牵引车")
                }

            }else{
                helper.setGone(R.id.tv_bind_num,true)
                helper.setGone(R.id.tv_bind_type,true)
                helper.setText(R.id.tv_bind_num,item.trailerVO!!.licensePlateNo)
                helper.setText(R.id.tv_bind_type,item.trailerVO!!.archivesCarTypeName)
                if (item.archivesCarTypeName!!.contains("牵引车")){
                    helper.setText(R.id.tv_bind_car,"解绑挂车")
                }else{
                    helper.setText(R.id.tv_bind_car,"解绑牵引车")
                }
            }
        }else{
            helper.setGone(R.id.iv_bind,false)
            helper.setGone(R.id.tv_bind_car,false)
            helper.setGone(R.id.tv_bind_num,false)
            helper.setGone(R.id.tv_bind_type,false)
        }

        // Only enabledMark equal to 1 gets the first label; any other value gets the second.
        if (item.enabledMark==1) {
            helper.setText(R.id.tv_bangding_or_jiebang_gaiche, "解绑该车")
        }else{
            helper.setText(R.id.tv_bangding_or_jiebang_gaiche, "绑定该车")
        }

        // These registrations let the host's item-child click listener receive taps on the three
        // views.
        helper.addOnClickListener(R.id.tv_bangding_or_jiebang_gaiche)
        helper.addOnClickListener(R.id.tv_bind_car)
        helper.addOnClickListener(R.id.ll_gua)

        val switch = helper.getView<Switch>(R.id.switch1)
        // Any nonzero carDefault counts as checked, for example 1 or 2.
        switch.isChecked = item.carDefault != 0
        switch.setOnClickListener { v ->
            // Only an enabled car may be made the default; undo the toggle otherwise
            if (item.enabledMark!=1){
                // A Switch has already flipped its state by the time its click listener runs, so
                // inverting it here brings back the state shown before the tap.
                switch.isChecked = !switch.isChecked
                EToastUtils.show("请先绑定该车辆后，再使用该车")
                return@setOnClickListener
            }
            // The current layout position is passed, so the activity has to resolve the row from
            // its own data by index.
            activity.changeSwitch(helper.layoutPosition)
        }
    }

}
