/*
 * Binds each driver field row to a CustomEdittext. The item's flags decide whether the value goes
 * into the text box or the unit slot, and a type label row is shown only when a type is present.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.ModifyDriverListBean
import com.jy.logistics.widget.view.CustomEdittext

//修改司机信息列表

class ModifyDriverListAdapter(layoutResId:Int, data:List<ModifyDriverListBean>) : BaseQuickAdapter<ModifyDriverListBean,BaseViewHolder>(layoutResId, data ){

    /**
     * The item is asserted non-null with !!, so a null item throws. All flags are pushed to the
     * widget first, then the value is routed by isEdit and isHaveUnit.
     */
    override fun convert(helper: BaseViewHolder, item: ModifyDriverListBean?) {
        val customDriver: CustomEdittext = helper.getView(R.id.cet_driver)
        customDriver.setHint(item!!.title)
        customDriver.sethaveStar(item.isHaveStar)
        customDriver.setcanJump(item.isCanJump)
        customDriver.setisEdit(item.isEdit)
        customDriver.sethaveUnit(item.isHaveUnit)

        if(item.isEdit){
            customDriver.setText(item.value)
            if(item.isHaveUnit){
                customDriver.setUnit(item.unit)
            }
        }else{

            // When the row is read-only and has a unit, the value itself goes into the unit slot
            // and no text is set.
            if(item.isHaveUnit){
                customDriver.setUnit(item.value)
            }else{
                customDriver.setText(item.value)
            }
        }

        // An empty type hides the label row. In this adapter library, setGone(id, true) makes the
        // view VISIBLE and false makes it GONE.
        if(item.type!=""){
            helper.setGone(R.id.ll_type ,true)
            helper.setText(R.id.tv_type ,item.type)
        }else{
            helper.setGone(R.id.ll_type ,false)
        }
    }


}
