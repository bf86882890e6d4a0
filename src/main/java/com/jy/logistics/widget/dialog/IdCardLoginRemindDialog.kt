/*
 * Shows a reminder with the given text and two buttons, forwarding each tap together with this
 * dialog to an IdCardLoginDialogOnClickButton.
 */
package com.jy.logistics.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.jy.logistics.R

class IdCardLoginRemindDialog(
    context: Context,
    var remindText: String,
    var onClickButton: IdCardLoginDialogOnClickButton
) : Dialog(context){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(
            context,
            R.layout.dialog_id_card_login_remind,
            null
        )
        val tvRemindText: TextView = view.findViewById<TextView>(R.id.tv_remind_text)
        // remindText is read only when onCreate first runs, so later assignments to it leave the
        // shown text unchanged.
        tvRemindText.setText(remindText)
        val tvCancel: TextView = view.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
        val tvSure: TextView = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        // Neither button dismisses the dialog here; closing is left to the listener. Cancelable
        // stays at the Dialog default, so the back key can still close it without either callback
        // running.
        tvCancel.setOnClickListener { onClickButton.onCancel(this) }
        tvSure.setOnClickListener { onClickButton.onSure(this) }
        setContentView(view)
    }

}
