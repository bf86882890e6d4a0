/*
 * Plate-number dialog for `AddOrModifyCarActivity`. Cancelling does nothing. Finishing stores the
 * entered text in the given row bean and refreshes that row in the activity's list.
 */
package com.jy.logistics.activity

import android.content.Context

import com.jy.logistics.bean.ModifyDriverListBean
import com.jy.logistics.widget.dialog.PlateNumDialog

class ModifyPlateNumDialog (private val activity:AddOrModifyCarActivity, private val bean: ModifyDriverListBean, context: Context, s: String)
    : PlateNumDialog(context, s) {
    override fun onCancle() {
    }

    override fun onDone(str: StringBuilder?) {
        bean.value=str.toString()
        activity.mListAdapter!!.notifyItemChanged(activity.itemList.indexOf(bean))
    }
}
