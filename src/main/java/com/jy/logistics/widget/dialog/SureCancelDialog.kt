/*
 * Shows a confirm/cancel dialog whose title text is passed in. Each button tap is forwarded with
 * the dialog itself to OnClickButton, which decides whether to dismiss it.
 */
package com.jy.logistics.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.jy.logistics.R

/**
 * 确定/取消弹框
 */
class SureCancelDialog(context: Context,var title:String,var onClickButton: OnClickButton) : Dialog(context) {
    /**
     * Unlike the other dialogs here, this one keeps the default window style and cancelability.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = View.inflate(context, R.layout.dialog_sure_cancel, null)
        val tvTitle = root.findViewById<TextView>(com.jy.hypt.R.id.tv_title)
        tvTitle.text = title
        val tvSure = root.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        val tvCancel = root.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)

        tvCancel.setOnClickListener {
            onClickButton.onCancel(this)
        }
        tvSure.setOnClickListener {
            onClickButton.onSure(this)
        }
        setContentView(root)
    }
}
