/*
 * Shows a title-less, full-height dialog offering two choices whose labels and code tags are set
 * in code. It keeps the checked choice in two local variables and hands the code and name to
 * SelectYaYunYuanShenFenOnClickButton on confirm. The window is styled in initView before the
 * layout is installed, and closing the dialog is left to the listener.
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

class SelectYaYunYuanShenFenDialog(
    context: Context,
    var onClickButton: SelectYaYunYuanShenFenOnClickButton
) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView below, since a window feature can only be requested
        // before content is added.
        initView()
        val root = View.inflate(context, R.layout.dialog_select_shenfen_for_yayunyuan, null)
        val tvTitle = root.findViewById<TextView>(com.jy.hypt.R.id.tv_title)
        val rbCenter = root.findViewById<TextView>(R.id.rb_center)
        val rbRight = root.findViewById<TextView>(R.id.rb_right)
        rbCenter.text = "化工"
        rbCenter.tag = "1"
        rbRight.text = "气体"
        rbRight.tag = "3"
        tvTitle.text = "选择身份"
        // These start equal to rbCenter's text and tag, so confirming with no change of selection
        // reports that choice.
        var shenFenName: String = "化工"
        var shenFenCode: String = "1"
        root.findViewById<RadioGroup>(R.id.rg_all)
            .setOnCheckedChangeListener { _, checkedId ->
                val radioButton = findViewById<RadioButton>(checkedId)
                shenFenName = radioButton.text.toString()
                shenFenCode = radioButton.tag.toString()
            }
        // 取消
        val tvCancel = root.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
        // 确定
        val tvSure = root.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        tvCancel.setOnClickListener {
            onClickButton.onCancel(this@SelectYaYunYuanShenFenDialog)
        }
        tvSure.setOnClickListener {
            onClickButton.onSure(this, shenFenCode, shenFenName)
        }
        // Back presses and outside taps are ignored, so the dialog stays open until the listener
        // dismisses it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(root)
    }

    /**
     * 初始化窗口样式
     */
    private fun initView() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawableResource(R.mipmap.transparent_bg)
        val windowManager = this.window
        val layoutParams = windowManager!!.attributes
        layoutParams.alpha = 1.0f
        windowManager.attributes = layoutParams
        if (layoutParams != null) {
            // 设置窗口高度为充满全屏
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // 设置窗口位置
            layoutParams.gravity = Gravity.CENTER
        }
    }
}
