/*
 * Shows a full-height, title-less dialog with caller-supplied title and warning text, and an image
 * slot the user taps to upload a picture. The tap hands the ImageView to
 * CheckSiJiFangHuOnClickButton so the listener can fill it in. Cancel and confirm pass the dialog
 * itself, leaving dismissal to the listener, and initView is called before the layout is set.
 */
package com.jy.logistics.widget.dialog.chongzhuanyuan

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.jy.logistics.R

/**
 * 司机防护检查弹框
 */
class CheckSiJiFangHuDialog(
    context: Context,
    var title:String,
    var warningText:String,
    var onClickButton: CheckSiJiFangHuOnClickButton
) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        val root = View.inflate(context, R.layout.dialog_chongzhuangyuan_check_siji_fanghu, null)
        val tvTitle = root.findViewById<TextView>(com.jy.hypt.R.id.tv_title)
        // Title and warning are read from the properties when onCreate runs, so changing them
        // after the dialog is first shown has no visible effect.
        tvTitle.text=title
        val tvWarningText = root.findViewById<TextView>(R.id.tv_warning_text)
        tvWarningText.text=warningText
        // 图片
        val imgMaterialPic = root.findViewById<ImageView>(R.id.img_material_pic)
        // 点击实物图上传
        imgMaterialPic.setOnClickListener {
            onClickButton.onUploadPic(imgMaterialPic)
        }
        // 取消
        val tvCancel = root.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
        // 确定
        val tvSure = root.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        tvCancel.setOnClickListener {
            onClickButton.onCancel(this)
        }
        tvSure.setOnClickListener {
            onClickButton.onSure(this)
        }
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
