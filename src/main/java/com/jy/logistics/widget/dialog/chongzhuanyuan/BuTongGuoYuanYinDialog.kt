/*
 * Shows a full-height, title-less dialog with a text field and one confirm button. Tapping confirm
 * passes the dialog and the EditText itself to BuTongGuoYuanYinOnClickButton, so the listener
 * reads and checks the entered text and closes the dialog. initView must run before the layout is
 * set.
 */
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

class  BuTongGuoYuanYinDialog(context: Context,var onClickButton: BuTongGuoYuanYinOnClickButton) :
    Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        val root = View.inflate(context, R.layout.dialog_butongguo_yuanyin, null)
        // 确定
        val tvSure = root.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        val etYuanYin = root.findViewById<EditText>(R.id.et_yuanyin)
        // There is no cancel button, but the dialog stays cancelable, so a back press can still
        // close it without any callback.
        tvSure.setOnClickListener {
            onClickButton.onSure(this@BuTongGuoYuanYinDialog, etYuanYin)
        }
        setContentView(root)
    }
    /**
     * 初始化窗口样式
     */
    private fun initView() {
        // The window feature request comes first, because it is rejected once content is present.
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
