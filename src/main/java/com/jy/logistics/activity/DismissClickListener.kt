/*
 * Click listener that dismisses the dialog it was built with, whichever view was clicked.
 */
package com.jy.logistics.activity

import android.app.Dialog
import android.view.View

internal class DismissClickListener( // 要取消的对话框
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 取消
        dialog.dismiss()
    }

}
