/*
 * Asks for an identity from the radio group in the dialog_select_shenfen layout and reports it as
 * a string through SelectShenFenOnClickButton. A local variable holds the identity. The radio
 * listener overwrites it with the checked button's label, and the confirm click reads it. Back and
 * outside taps are disabled, and cancel and confirm both pass the dialog.
 */
package com.jy.logistics.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.jy.logistics.R

class SelectShenFenDialog(context: Context, var onClickButton: SelectShenFenOnClickButton) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede setContentView so the no-title window feature can still be requested.
        initView()
        val view = View.inflate(context, R.layout.dialog_select_shenfen, null)
        view.findViewById<TextView>(com.jy.hypt.R.id.tv_title).text = "选择身份"


        val rg_all = view.findViewById<RadioGroup>(R.id.rg_all)

        // Sent as is if the checked button never changes, whatever the layout shows as checked at
        // first.
        var shenfen = "化肥"
        // Looks up the checked button through the dialog, which works once setContentView has run,
        // and takes its label as the identity.
        rg_all.setOnCheckedChangeListener { _, checkedId ->
            shenfen = findViewById<RadioButton>(checkedId).text.toString()
        }
        val tv_cancel = view.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
        val tv_sure = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        tv_cancel.setOnClickListener {
            onClickButton.onCancel(this)
        }
        tv_sure.setOnClickListener {
            onClickButton.onSure(this, shenfen)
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
