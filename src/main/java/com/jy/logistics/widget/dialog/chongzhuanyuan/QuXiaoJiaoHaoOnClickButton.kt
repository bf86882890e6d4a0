package com.jy.logistics.widget.dialog.chongzhuanyuan

/**
 * A plain confirm or cancel prompt with no input, so the callbacks get only the dialog.
 */
interface QuXiaoJiaoHaoOnClickButton {
    fun onCancel(dialog: QuXiaoJiaoHaoDialog)
    fun onSure(dialog: QuXiaoJiaoHaoDialog)
}
