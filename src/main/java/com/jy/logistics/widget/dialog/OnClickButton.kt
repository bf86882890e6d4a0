/*
 * Cancel and confirm callbacks for SureCancelDialog, each receiving the dialog instance that was
 * tapped.
 */
package com.jy.logistics.widget.dialog

interface OnClickButton {
    fun onCancel(dialog: SureCancelDialog)
    fun onSure(dialog: SureCancelDialog)
}
