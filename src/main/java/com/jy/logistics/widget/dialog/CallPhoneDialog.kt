/*
 * Bottom-anchored dialog that shows "呼叫" plus the given phone number and hands the call action to
 * a callback. Cancel only dismisses the dialog. Tapping the number leaves both dialing and
 * dismissing to the callback's toSure.
 */
package com.jy.logistics.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.jy.logistics.R

class CallPhoneDialog(context: Context, var phone: String, var onClickButton: CallPhoneDialogOnClickButton) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because the window feature cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawableResource(R.color.transparent) //设置窗口背景
        val view: View = View.inflate(context, R.layout.dialog_call, null)
        val tv_cancel: TextView = view.findViewById<View>(com.jy.hypt.R.id.tv_cancel) as TextView
        tv_cancel.setOnClickListener { view: View? ->
            this@CallPhoneDialog.dismiss()
        }
        val tv_phone: TextView = view.findViewById<View>(com.jy.hypt.R.id.tv_phone) as TextView
        tv_phone.text = "呼叫 $phone"
        tv_phone.setOnClickListener { view: View? ->
            onClickButton!!.toSure(this@CallPhoneDialog)
        }
        setContentView(view)

        //设置窗口位置及大小
        val dialogWindow: Window = this.window!!
        // The gravity and full-width layout are applied after setContentView, so that the bottom
        // sheet spans the screen width and is only as tall as its content.
        dialogWindow.attributes.gravity = Gravity.BOTTOM
        this.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

}
