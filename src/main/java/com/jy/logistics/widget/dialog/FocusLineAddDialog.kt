/*
 * Shows a title-less, non-cancellable form holding a route's start and end as province, city and
 * place text, filled from the constructor values. Taps on either row, on cancel or on confirm are
 * only forwarded to the FocusLineAddOnClickButton listener. The listener gets the live TextViews,
 * so it can rewrite them after a selection and read them on confirm. The dialog never dismisses
 * itself; the listener receives it to do that.
 */
package com.jy.logistics.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import com.jy.logistics.R

class FocusLineAddDialog(
    context: Context,
    var startProvince: String,
    var startCity: String,
    var start: String,
    var endProvince: String,
    var endCity: String,
    var end: String,
    var onClickButton: FocusLineAddOnClickButton
) : Dialog(context){
    /**
     * The constructor strings are read only here, and onCreate runs once per dialog instance, so
     * changing them after the first show does not change the displayed text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView below, because requestWindowFeature is rejected once
        // content has been set.
        initView()
        val view: View = View.inflate(
            context,
            R.layout.dialog_focus_line_add,
            null
        )
        val llSelectStart: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_select_start)
        val tvStartProvince: TextView = view.findViewById<TextView>(R.id.tv_start_province)
        val tvStartCity0: TextView = view.findViewById<TextView>(R.id.tv_start_city)
        val tvStart0: TextView = view.findViewById<TextView>(com.jy.hypt.R.id.tv_start)
        tvStartProvince.setText(startProvince)
        tvStartCity0.setText(startCity)
        tvStart0.setText(start)
        val llSelectEnd: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_select_end)
        val tvEndProvince: TextView = view.findViewById<TextView>(R.id.tv_end_province)
        val tvEndCity0: TextView = view.findViewById<TextView>(R.id.tv_end_city)
        val tvEnd0 = view.findViewById<TextView>(com.jy.hypt.R.id.tv_end)
        tvEndProvince.setText(endProvince)
        tvEndCity0.setText(endCity)
        tvEnd0.setText(end)
        val tvCancel: TextView = view.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
        val tvSure: TextView = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        // The same TextView instances go to the select handlers and to onSure, so whatever a
        // handler writes into them is what onSure later reads.
        llSelectStart.setOnClickListener { onClickButton.onSelectStart(tvStartProvince, tvStartCity0, tvStart0) }
        llSelectEnd.setOnClickListener { onClickButton.onSelectEnd(tvEndProvince,tvEndCity0,tvEnd0) }
        tvCancel.setOnClickListener { onClickButton.onCancel(this) }
        tvSure.setOnClickListener { onClickButton.onSure(this,tvStartProvince, tvStartCity0, tvStart0,tvEndProvince,tvEndCity0,tvEnd0) }
        // With the next line, neither the back key nor an outside tap can close the dialog, which
        // leaves the listener's onCancel or onSure paths as the only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(view)
    }


    private fun initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawableResource(R.mipmap.transparent_bg)
        val lp = this.window!!.attributes
        lp.alpha = 1f
        this.window!!.attributes = lp
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.gravity = Gravity.CENTER
    }

}
