/*
 * Shows a full-height, title-less dialog with a material image loaded by Glide from picUrl, plus
 * view, re-upload, cancel and confirm actions routed to CheckMaterialOnClickButton. The image tap
 * and re-upload both pass the ImageView, so the listener can show it or load a replacement picture
 * into it. Cancel and confirm pass the dialog for dismissal, and initView runs before the layout
 * is set.
 */
package com.jy.logistics.widget.dialog.chongzhuanyuan

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jy.logistics.R

/**
 * 材料审核弹框
 */
class CheckMaterialDialog(context: Context, var picUrl: String?,var onClickButton: CheckMaterialOnClickButton) :
    Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        val root = View.inflate(context, R.layout.dialog_chongzhuangyuan_check_material, null)
        // 材料图片
        val imgMaterialPic = root.findViewById<ImageView>(R.id.img_material_pic)
        // A null or empty picUrl skips loading, leaving whatever the layout's ImageView shows by
        // default.
        if (!TextUtils.isEmpty(picUrl)) {
            // 加载图片
            Glide.with(context).load(picUrl).into(imgMaterialPic)
        }
        // 点击实物图查看
        imgMaterialPic.setOnClickListener {
            onClickButton.onPicShow(imgMaterialPic)
        }
        // 重新上传
        val tvReUploadPic = root.findViewById<TextView>(R.id.tv_re_upload_pic)
        tvReUploadPic.setOnClickListener {
            // This receives the same ImageView as the preview tap, not the button, so a new
            // picture can be placed in it.
            onClickButton.onReUploadPic(imgMaterialPic)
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
        // Installing the layout last keeps the earlier requestWindowFeature call valid.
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
