package com.jy.logistics.widget.dialog

/**
 * Callbacks for ChangeShenFenDialog: cancel, or confirm with the picked identity's text.
 */
interface ChangeShenFenOnClickButton {
    fun onCancel(dialog: ChangeShenFenDialog)
    fun onSure(dialog: ChangeShenFenDialog, shenfen: String)
}
