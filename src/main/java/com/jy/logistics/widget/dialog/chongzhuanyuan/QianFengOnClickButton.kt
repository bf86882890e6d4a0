package com.jy.logistics.widget.dialog.chongzhuanyuan

import android.widget.EditText

interface QianFengOnClickButton {
    fun onCancel(dialog: QianFengDialog)
    /**
     * editText is the live input field, and its text may be empty.
     */
    fun onSure(dialog: QianFengDialog, editText: EditText)
}
