/*
 * Click listener that closes the dialog it was given, whichever view is clicked.
 */
package com.jy.logistics.activity

import android.app.Dialog
import android.view.View

/**
 * 弹窗关闭公共类
 */
class DialogDismissClickListener(private var dialog: Dialog): View.OnClickListener {
    override fun onClick(p0: View?) {
        dialog.dismiss()//关闭弹窗
    }
}
