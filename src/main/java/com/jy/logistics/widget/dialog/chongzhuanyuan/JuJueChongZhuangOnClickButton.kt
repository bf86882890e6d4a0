package com.jy.logistics.widget.dialog.chongzhuanyuan

import android.widget.EditText
import android.widget.TextView

interface JuJueChongZhuangOnClickButton {
    fun onCancel(dialog: JuJueChongZhuangDialog)
    /**
     * onSure gets the reason and remark views, so the caller reads their current text at confirm
     * time.
     */
    fun onSure(dialog: JuJueChongZhuangDialog, tvSelectRefuseReason: TextView, editText: EditText)
    fun onSelectReason(tvSelectRefuseReason: TextView)//选择拒绝原因弹窗
}
