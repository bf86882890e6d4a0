/*
 * Shows a fixed-layout prompt with cancel and confirm buttons and forwards each tap, with the
 * dialog, to a NotificationRemindOnClickButton. Neither tap dismisses it here. Cancelable is left
 * at the Dialog default, so the back key can close it without either callback.
 */
package com.jy.logistics.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.jy.logistics.R

class NotificationRemindDialog(
    context: Context,
    var onClickButton: NotificationRemindOnClickButton
) : Dialog(context){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(
            context,
            R.layout.dialog_notification_remind,
            null
        )
        val tvCancel = view.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
        val tvSure = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        tvCancel.setOnClickListener { onClickButton.onCancel(this) }
        tvSure.setOnClickListener { onClickButton.onSure(this) }
        setContentView(view)
    }

}
