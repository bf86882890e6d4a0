/*
 * Callbacks for the protection check dialog; the upload callback gets the image view to fill.
 */
package com.jy.logistics.widget.dialog.chongzhuanyuan

import android.widget.ImageView

/**
 * 冲装压 防化提醒点击监听器
 */
interface CheckSiJiFangHuOnClickButton {
    fun onSure(dialog: CheckSiJiFangHuDialog)
    fun onCancel(dialog: CheckSiJiFangHuDialog)
    /**
     * 上传图片
     */
    fun onUploadPic(imgReUploadPic: ImageView)
}
