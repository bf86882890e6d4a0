/*
 * Callbacks for SelectCarTypeDialog: cancel, or confirm with the chosen vehicle-type label.
 */
package com.jy.logistics.widget.dialog

interface SelectCarTypeOnClickButton {
    fun onCancel(dialog: SelectCarTypeDialog)
    fun onSure(dialog: SelectCarTypeDialog, carType: String)
}
