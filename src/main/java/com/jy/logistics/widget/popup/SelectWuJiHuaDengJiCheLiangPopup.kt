/*
 * Shows a centred popup with a fixed layout. Its only behaviour is closing when the cancel text,
 * taken from the hypt resource set, is tapped.
 */
package com.jy.logistics.widget.popup

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import com.jy.logistics.R

import razerdp.basepopup.BasePopupWindow

class SelectWuJiHuaDengJiCheLiangPopup(context: Context) :
    BasePopupWindow(context) {

    init {
        setContentView(R.layout.popup_wujihua_dengji_cheliang)
        setPopupGravity(Gravity.CENTER)
        findViewById<TextView>(com.jy.hypt.R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
