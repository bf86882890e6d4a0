/*
 * Shows a centred, full-width prompt. Its cancel button dismisses it, and its confirm button opens
 * the system location source settings screen.
 */
package com.jy.logistics.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.jy.logistics.R

class OpenGpsDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //除去标题
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        window!!.setBackgroundDrawableResource(R.color.transparent)
        val view: View =
            View.inflate(context, R.layout.dialog_open_gps, null)
        val tvCancel: TextView = view.findViewById(com.jy.hypt.R.id.tv_cancel)
        tvCancel.setOnClickListener { dismiss() }
        val tvConfirm: TextView = view.findViewById(R.id.tv_qianwang_shouquan)
        // Confirm launches the settings screen but leaves the dialog showing, so the dialog is
        // still up when the user returns.
        tvConfirm.setOnClickListener {
            val next = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            context.startActivity(next)
        }
        setContentView(view)
        // Gravity and size are applied after setContentView; setLayout gives the window full
        // screen width and a height that wraps the layout.
        window!!.attributes.gravity = Gravity.CENTER
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
