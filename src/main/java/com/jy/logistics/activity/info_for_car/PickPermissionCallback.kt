/*
 * Handles the result of a storage permission request for ModifyCarActivity. When the request is
 * granted, it opens the photo picker through the activity with the stored request-code head and
 * then closes the chooser dialog. When it is denied, it only shows a toast.
 */
package com.jy.logistics.activity.info_for_car

import com.hjq.permissions.OnPermissionCallback
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.PhotoChooseWithLookDialog

class PickPermissionCallback(

    private val activity:ModifyCarActivity,
    private val photoChooserResultCodeHead:Int,
    private val photoChooseDialog: PhotoChooseWithLookDialog

) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {

        // As in the camera callback, this runs on any grant callback, whatever allGranted says.
        activity.openPick(photoChooserResultCodeHead)

        photoChooseDialog.dismiss()
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {

        EToastUtils.show("请开启存储权限")
    }
}
