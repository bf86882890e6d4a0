/*
 * Cancel and confirm callbacks for NotificationRemindDialog, each given the dialog so it can be
 * dismissed.
 */
package com.jy.logistics.widget.dialog

interface NotificationRemindOnClickButton {
    fun onCancel(dialog: NotificationRemindDialog)
    fun onSure(dialog: NotificationRemindDialog)
}
