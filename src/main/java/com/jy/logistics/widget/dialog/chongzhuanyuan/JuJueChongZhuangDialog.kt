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

//拒绝翻重弹窗
class JuJueChongZhuangDialog(context: Context, var onClickButton: JuJueChongZhuangOnClickButton) : Dialog(context) {

    /**
     * The dialog never dismisses itself; each button passes it to onClickButton, which decides
     * when to close it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because requestWindowFeature throws once content has
        // been set.
        initView()
        val contentView = View.inflate(context, R.layout.dialog_jujue_chongzhuang, null)
        var tv_cancel = contentView.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
        var tv_sure = contentView.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        var tv_select_refuse_reason = contentView.findViewById<TextView>(R.id.tv_select_refuse_reason)
        var et_beizhu = contentView.findViewById<EditText>(com.jy.hypt.R.id.et_beizhu)
        // The reason TextView itself is passed so the callback can show a picker and write the
        // chosen reason into it.
        tv_select_refuse_reason.setOnClickListener { _ ->
            onClickButton.onSelectReason(tv_select_refuse_reason!!)
        }
        tv_cancel.setOnClickListener { _ ->
            onClickButton.onCancel(this)
        }
        tv_sure.setOnClickListener { _ ->
            onClickButton.onSure(this, tv_select_refuse_reason!!, et_beizhu!!)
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
