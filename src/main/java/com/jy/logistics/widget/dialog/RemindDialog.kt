/*
 * Shows a reminder in a title-less dialog with one confirm button. onCreate prepares the window,
 * inflates the layout, puts remindMsg into tv_info and sends the confirm tap to the
 * RemindOnClickButton along with the dialog itself. Back and outside taps are disabled, so closing
 * the dialog is left to that callback.
 */
package com.jy.logistics.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.jy.logistics.R

class RemindDialog(context: Context, var remindMsg: String, var clickButton: RemindOnClickButton) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView because the no-title window feature can only be requested
        // before content is set.
        initView()
        val view = View.inflate(context, R.layout.dialog_remind, null)
        view.findViewById<TextView>(R.id.tv_info).text = remindMsg
        view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).setOnClickListener {
            clickButton.onSure(this)
        }

        this.setCancelable(false)//关闭无效
        this.setCanceledOnTouchOutside(false)//点击对话框外的区域,无法关闭对话框
        setContentView(view)
    }

    private fun initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)//去除标题栏
        window!!.setBackgroundDrawableResource(R.mipmap.transparent_bg)
        val lp = window!!.attributes

        lp.alpha = 1.0f
        window!!.attributes = lp

        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT//设置高为MATCH_PARENT(全屏)
        lp?.gravity = Gravity.CENTER
    }


}
