/*
 * Permission callback for taking a photo: when permission is granted, it starts the activity's
 * capture with the given request code and closes the photo choice dialog; when it is denied, it
 * only shows a toast.
 */
package com.jy.logistics.activity.info_for_driver

import com.hjq.permissions.OnPermissionCallback
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.PhotoChooseWithLookDialog

class CameraPermissionCallback(
    private val activity: ModifyDriverActivity,
    private val cameraResultCodeHead: Int,
    private val photoChooseDialog: PhotoChooseWithLookDialog
) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        activity.openCapture(cameraResultCodeHead)
        photoChooseDialog.dismiss()
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        EToastUtils.show("请开启拍照和存储权限")
    }
}
