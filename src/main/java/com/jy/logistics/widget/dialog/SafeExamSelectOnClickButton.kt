/*
 * Receives SafeExamSelectDialog row taps with each value's TextView, plus cancel, and confirm with
 * all three value views.
 */
package com.jy.logistics.widget.dialog

import android.widget.LinearLayout
import android.widget.TextView

interface SafeExamSelectOnClickButton {
    fun onSelectZuZHi(tvZuZhi: TextView)
    fun onSelectShenFen(tvShenFen: TextView, llSelectYeWuLeiXing: LinearLayout)
    fun onSelectYeWuLeiXing(tvYeWuLeiXing: TextView)
    fun onCancel(dialog: SafeExamSelectDialog)
    fun onSure(dialog: SafeExamSelectDialog, tvZuZhi: TextView,tvShenFen: TextView,tvYeWuLeiXing: TextView)
}
