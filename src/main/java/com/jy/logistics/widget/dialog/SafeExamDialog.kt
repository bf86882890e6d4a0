/*
 * Shows a fixed layout in a dialog that back and outside taps cannot close, and hands its confirm
 * tap to SafeExamDialogOnClickButton along with the dialog. Unlike the other dialogs here, it
 * makes no window changes before setting its content.
 */
package com.jy.logistics.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.jy.logistics.R

class SafeExamDialog(context: Context, var onClickButton: SafeExamDialogOnClickButton) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setCancelable(false)//关闭无效
        this.setCanceledOnTouchOutside(false)//点击对话框外的区域,无法关闭对话框

        val view = View.inflate(context, R.layout.dialog_safe_exam, null)
        view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).setOnClickListener {
            onClickButton.toSure(this)
        }

        setContentView(view)



    }

}
