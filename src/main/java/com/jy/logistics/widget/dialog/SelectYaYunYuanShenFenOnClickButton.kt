/*
 * Callbacks for the identity dialog: confirm receives the chosen code and name, and cancel
 * receives only the dialog.
 */
package com.jy.logistics.widget.dialog

/**
 * 选择压运员身份的点击监听接口
 */
interface SelectYaYunYuanShenFenOnClickButton {
    fun onSure(dialog: SelectYaYunYuanShenFenDialog, shenFenCode: String, shenFenName: String)
    fun onCancel(dialog: SelectYaYunYuanShenFenDialog)
}
