/*
 * Receives the confirm tap from CallPhoneDialog, with the dialog itself.
 */
package com.jy.logistics.widget.dialog

interface CallPhoneDialogOnClickButton {
    fun toSure(dialog: CallPhoneDialog)
}
