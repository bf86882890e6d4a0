/*
 * Plate-number input dialog for ModifyCarActivity. When input finishes, it writes the entered text
 * into the activity's tv_chepaihao view, and cancelling changes nothing.
 */
package com.jy.logistics.activity.info_for_car

import android.widget.TextView
import com.jy.logistics.R
import com.jy.logistics.widget.dialog.PlateNumDialog

class ModifyCarPlateNumDialog(private val activity: ModifyCarActivity) : PlateNumDialog(activity, "") {

    override fun onDone(str: StringBuilder?) {
        activity.findViewById<TextView>(R.id.tv_chepaihao).text = str.toString()
    }

    override fun onCancle() {

    }
}
