/*
 * Permission callback for picking an existing photo: when permission is granted, it starts the
 * activity's picker with the given request code, then closes the photo choice dialog; when it is
 * denied, it only shows a toast asking for storage access.
 */
package com.jy.logistics.activity.info_for_driver

import com.hjq.permissions.OnPermissionCallback
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.PhotoChooseWithLookDialog

class PickPermissionCallback(
    private val activity: ModifyDriverActivity,
    private val photoChooserResultCodeHead: Int,
    private val photoChooseDialog: PhotoChooseWithLookDialog
) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        activity.openPick(photoChooserResultCodeHead)
        photoChooseDialog.dismiss()
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        EToastUtils.show("请开启存储权限")
    }
}
