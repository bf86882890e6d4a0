/*
 * Shows a single-button notice with the given title. Because it cannot be closed by the back key
 * or an outside tap, the confirm tap forwarded to LiftCheckDialogOnClickButton.toSure is the only
 * exit, and that listener must dismiss it.
 */
package com.jy.logistics.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.jy.logistics.R

class LiftCheckDialog(
    context: Context,
    var title: String,
    var onClickButton: LiftCheckDialogOnClickButton
) : Dialog(context){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val view = View.inflate(
            context,
            R.layout.dialog_lift_check,
            null
        )
        val tvTitle: TextView = view.findViewById<TextView>(com.jy.hypt.R.id.tv_title)
        // title is read only when onCreate first runs, so assigning the property later does not
        // update the shown text.
        tvTitle.setText(title)
        val tvSure: TextView = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        tvSure.setOnClickListener { onClickButton.toSure(this) }
        setContentView(view)
    }

}
