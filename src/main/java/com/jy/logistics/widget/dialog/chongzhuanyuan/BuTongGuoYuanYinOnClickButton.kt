/*
 * A single callback that hands over the dialog and its reason field for reading.
 */
package com.jy.logistics.widget.dialog.chongzhuanyuan

import android.widget.EditText

/**
 * 审核不通过原因弹框点击监听
 */
interface BuTongGuoYuanYinOnClickButton {
    fun onSure(dialog: BuTongGuoYuanYinDialog, editText: EditText)
}
