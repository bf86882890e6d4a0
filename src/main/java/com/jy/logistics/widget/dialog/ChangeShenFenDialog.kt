/*
 * Modal dialog for switching the driver's identity. It shows the current identity from the stored
 * driver info and lets the user pick a new one from shenFenList in a picker. The picker writes the
 * display name into the label and keeps the option's select value in its tag. Confirm hands only
 * the label text to ChangeShenFenOnClickButton.onSure, and cancel goes to onCancel. Back presses
 * and outside taps cannot close the dialog.
 */
package com.jy.logistics.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.jy.logistics.R
import com.jy.logistics.base.AppConstant
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.a_enum.ShenFenTypeEnum
import com.jy.logistics.util.PickerViewUtilNew

class ChangeShenFenDialog(context: Context, var shenFenList: ArrayList<OptionsBaseBean>, var onClickButton: ChangeShenFenOnClickButton) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        val view: View = View.inflate(context, R.layout.dialog_change_shenfen, null)
        val tv_current_shenfen: TextView = view.findViewById(R.id.tv_current_shenfen)
        // Maps the stored driver capacity code to its display name through ShenFenTypeEnum.
        tv_current_shenfen.text = ShenFenTypeEnum.getNameFromType(AppConstant.DRIVER_INFO.capacity)
        val tvShenFen: TextView = view.findViewById(R.id.tv_select_change_shenfen)
        tvShenFen.setOnClickListener { v: View? -> toShowSelectShenFen(tvShenFen) }
        val tv_cancel: TextView = view.findViewById(com.jy.hypt.R.id.tv_cancel)
        val tv_sure: TextView = view.findViewById(com.jy.hypt.R.id.tv_sure)
        tv_cancel.setOnClickListener { view: View? -> onClickButton.onCancel(this@ChangeShenFenDialog) }
        // Passes the label's shown text, not the select value stored in its tag. If nothing was
        // picked, this is whatever text the layout gives the label.
        tv_sure.setOnClickListener { view: View? -> onClickButton.onSure(this@ChangeShenFenDialog, tvShenFen.text.toString()) }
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
    /**
     * Opens an option picker over shenFenList titled "选择认证身份". On selection it writes the chosen
     * content into the label and its select value into the label's tag, so later picks overwrite
     * earlier ones.
     */
    private fun toShowSelectShenFen(tvShenfen: TextView) {
        val pickerViewUtilNew = PickerViewUtilNew(context)
        pickerViewUtilNew.showOptionPickerView(
            "选择认证身份",
            shenFenList,
            true,
            object : PickerViewUtilNew.Companion.SuccessCall {
                @SuppressLint("SetTextI18n")
                override fun getTimeStr(select: String, content: String, position: Int) {
                    tvShenfen.text = content
                    // Keeps the option's select value on the view, where code holding the TextView
                    // can read it, since onSure receives only the text.
                    tvShenfen.setTag(select)
                }
            })
    }
}
