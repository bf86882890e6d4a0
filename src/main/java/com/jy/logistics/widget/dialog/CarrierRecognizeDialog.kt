/*
 * Modal dialog in which the user picks an organization and an identity before confirming. Picking
 * and confirming are left to a CarrierRecognizeOnClickButton. The dialog passes its label
 * TextViews to that callback, so the callback writes each choice into them and reads both back on
 * confirm. Back presses and outside taps cannot close the dialog, so only the callback's onCancel
 * or onSure can end it.
 */
package com.jy.logistics.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.jy.logistics.R

class CarrierRecognizeDialog(context: Context, var onClickButton: CarrierRecognizeOnClickButton) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated and set, because requestWindowFeature inside initView
        // has to come before setContentView.
        initView()
        val view: View = View.inflate(context, R.layout.dialog_carrier_recognize, null)
        val llSelectZuZhi: LinearLayout = view.findViewById(R.id.ll_select_zu_zhi)
        val tvZuZhi: TextView = view.findViewById(R.id.tv_zu_zhi)
        val llSelectShenFen: LinearLayout = view.findViewById(R.id.ll_select_shen_fen)
        val tvShenFen: TextView = view.findViewById(R.id.tv_shen_fen)
        val tv_cancel: TextView = view.findViewById(com.jy.hypt.R.id.tv_cancel)
        val tv_sure: TextView = view.findViewById(com.jy.hypt.R.id.tv_sure)
        // The callback gets the label view itself, so it can show its picker and put the result
        // into that label.
        llSelectZuZhi.setOnClickListener { v: View? -> onClickButton.onSelectZuZHi(tvZuZhi) }
        llSelectShenFen.setOnClickListener { v: View? -> onClickButton.onSelectShenFen(tvShenFen) }
        tv_cancel.setOnClickListener { view: View? -> onClickButton.onCancel(this@CarrierRecognizeDialog) }
        tv_sure.setOnClickListener { view: View? -> onClickButton.onSure(this@CarrierRecognizeDialog, tvZuZhi, tvShenFen) }
        // Disables both back-press and outside-touch dismissal, so closing the dialog rests only
        // with the callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(view)
    }

    /**
     * 初始化窗口
     */
    private fun initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window? = window
        window!!.setBackgroundDrawableResource(R.mipmap.transparent_bg) //设置窗口背景
        val attributes: WindowManager.LayoutParams? = window.attributes
        attributes!!.alpha = 1f
        window.attributes = attributes //设置窗口透明度
        if (attributes != null) {
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.CENTER
        }
    }

}
