/*
 * Callback run when SafeExamDialog's confirm button is tapped, given that dialog.
 */
package com.jy.logistics.widget.dialog

interface SafeExamDialogOnClickButton {
    fun toSure(dialog: SafeExamDialog)
}
