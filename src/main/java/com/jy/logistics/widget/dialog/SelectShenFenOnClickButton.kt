/*
 * Callbacks for SelectShenFenDialog: cancel, or confirm with the checked identity label.
 */
package com.jy.logistics.widget.dialog

interface SelectShenFenOnClickButton {
    fun onCancel(dialog: SelectShenFenDialog)
    fun onSure(dialog: SelectShenFenDialog, shenFen: String)
}
