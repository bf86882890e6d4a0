package com.jy.logistics.widget.dialog

import android.widget.TextView

/**
 * Actions for CarrierRecognizeDialog: two selections write into the passed labels, then cancel or
 * confirm.
 */
interface CarrierRecognizeOnClickButton {
    fun onSelectZuZHi(tvZuzhi: TextView)
    fun onSelectShenFen(tvShenFen: TextView)
    fun onCancel(dialog: CarrierRecognizeDialog)
    fun onSure(dialog: CarrierRecognizeDialog, tvZuzhi: TextView, tvShenFen: TextView)
}
