/*
 * Callback run when RemindDialog's confirm button is tapped, given that dialog.
 */
package com.jy.logistics.widget.dialog

interface RemindOnClickButton {
    fun onSure(dialog: RemindDialog)
}
