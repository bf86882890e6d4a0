/*
 * Callbacks for the material check dialog: two receive the dialog, and two receive its image view.
 */
package com.jy.logistics.widget.dialog.chongzhuanyuan

import android.widget.ImageView

/**
 * 材料审核弹框点击监听
 */
interface CheckMaterialOnClickButton {
    fun onCancel(dialog: CheckMaterialDialog)
    /**
     * 重新上传
     */
    fun onReUploadPic(imgReUploadPic: ImageView)
    fun onSure(dialog: CheckMaterialDialog)

    fun onPicShow(imgReUploadPic: ImageView)
}
