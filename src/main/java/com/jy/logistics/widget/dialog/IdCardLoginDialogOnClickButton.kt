/*
 * Receives the cancel and confirm taps of IdCardLoginRemindDialog, along with the dialog so the
 * implementer can dismiss it.
 */
package com.jy.logistics.widget.dialog

interface IdCardLoginDialogOnClickButton {
    fun onCancel(dialog: IdCardLoginRemindDialog)
    fun onSure(dialog: IdCardLoginRemindDialog)
}
