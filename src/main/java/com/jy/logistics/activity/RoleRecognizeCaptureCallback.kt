/*
 * Permission callback for the photo dialog's camera option. When permission is granted, it starts
 * capture through the activity with the given request code and closes the dialog. When it is
 * denied, it only shows a toast and leaves the dialog open.
 */
package com.jy.logistics.activity

import com.hjq.permissions.OnPermissionCallback
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.PhotoChooseDialog

class RoleRecognizeCaptureCallback(
    private val activity: RoleRecognizeActivity,
    private val cameraResultCodeHead: Int,
    private val photoChooseDialog: PhotoChooseDialog
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        activity.openCapture(cameraResultCodeHead)
        photoChooseDialog.dismiss()
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        EToastUtils.show("请开启拍照和存储权限")
    }
}
