/*
 * Callback contract for FocusLineAddDialog. The two select methods receive the start or end trio
 * of TextViews to fill in, onCancel receives the dialog to close, and onSure receives the dialog
 * plus all six TextViews to read the chosen route from.
 */
package com.jy.logistics.widget.dialog

import android.widget.TextView

interface FocusLineAddOnClickButton {
    fun onSelectStart(tvStartProvince: TextView, tvStartCity: TextView, tvStart: TextView)
    fun onSelectEnd(tvEndProvince: TextView, tvEndCity: TextView,tvEnd: TextView)
    fun onCancel(dialog: FocusLineAddDialog)
    fun onSure(
        dialog: FocusLineAddDialog,
        tvStartProvince: TextView,
        tvStartCity: TextView,
        tvStart: TextView,
        tvEndProvince: TextView,
        tvEndCity: TextView,
        tvEnd: TextView
    )
}
