package com.jy.logistics.widget.dialog.chongzhuanyuan

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import com.jy.logistics.R

class QianFengDialog(context: Context, var onClickButton: QianFengOnClickButton) : Dialog(context) {

    /**
     * The buttons only report to onClickButton; closing the dialog is left to the callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called first because the no-title window feature must be requested before
        // setContentView.
        initView()
        val contentView = View.inflate(context, R.layout.dialog_qianfeng, null)
        var tv_cancel = contentView.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
        var tv_sure = contentView.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        var et_input_qianfeng = contentView.findViewById<EditText>(R.id.et_input_qianfeng)
        tv_cancel.setOnClickListener { _ ->
            onClickButton.onCancel(this)
        }
        // The EditText is passed unread, so empty input reaches onSure and has to be checked
        // there.
        tv_sure.setOnClickListener { _ ->
            onClickButton.onSure(this, et_input_qianfeng!!)
        }
        this.setContentView(contentView)
    }

    private fun initView() {
        // 去掉默认的title
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 去掉dialog默认的padding
        this.window!!.setBackgroundDrawableResource(R.mipmap.transparent_bg)
        val p = this.window!!.attributes
        // 设置透明度
        p.alpha = 1.0f
        this.window!!.attributes = p

        val params = this.window!!.attributes
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.CENTER
    }
}
