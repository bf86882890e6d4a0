/*
 * Callbacks for the call dialog; the dock TextView is shared between selecting and confirming.
 */
package com.jy.logistics.widget.dialog.chongzhuanyuan

import android.widget.TextView

/**
 * 叫号弹框点击监听
 */
interface JiaoHaoOnClickButton {
    fun onCancel(dialog: JiaoHaoDialog)
    fun onSure(dialog: JiaoHaoDialog, tvZhuangXieKou: TextView)
    /**
     * 选择装卸口
     */
    fun onSelectZhuangXieKou(tvZhuangXieKou: TextView)
}
