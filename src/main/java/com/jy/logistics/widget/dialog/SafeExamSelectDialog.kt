/*
 * Lets the user fill three values, zu_zhi, shen_fen and yewu_leixing, by tapping rows whose
 * picking logic lives entirely in the SafeExamSelectOnClickButton. The dialog only forwards each
 * row tap with the TextView that shows that value. On confirm it passes all three views back, so
 * whatever text they hold at that moment is what gets confirmed. type only changes the starting
 * state.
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

class SafeExamSelectDialog(context: Context, var type: String, var onClickButton: SafeExamSelectOnClickButton) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because the no-title request is only allowed before
        // content is set.
        initView()

         var view = View.inflate(context, R.layout.dialog_safe_exam_select, null)

        val ll_select_zu_zhi = view.findViewById<LinearLayout>(R.id.ll_select_zu_zhi)
        val tv_zu_zhi = view.findViewById<TextView>(R.id.tv_zu_zhi)

        val ll_select_shen_fen = view.findViewById<LinearLayout>(R.id.ll_select_shen_fen)
        val tv_shen_fen = view.findViewById<TextView>(R.id.tv_shen_fen)

        val ll_select_yewu_leixing = view.findViewById<LinearLayout>(R.id.ll_select_yewu_leixing)
        val tv_yewu_leixing = view.findViewById<TextView>(R.id.tv_yewu_leixing)

        // For "yayunyuan" the shen_fen value starts as "化工" and the business-type row is shown;
        // for any other type both keep what the layout defines.
        if ("yayunyuan" == type) {
            tv_shen_fen.text = "化工"
            ll_select_yewu_leixing.visibility = View.VISIBLE

        }



        val tv_cancel = view.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
        val tv_sure = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)

        ll_select_zu_zhi.setOnClickListener {
            onClickButton.onSelectZuZHi(tv_zu_zhi)
        }
        ll_select_shen_fen.setOnClickListener {
            // The business-type row is passed along with the identity text, so the callback that
            // handles a new identity also receives that row.
            onClickButton.onSelectShenFen(tv_shen_fen,ll_select_yewu_leixing)
        }
        ll_select_yewu_leixing.setOnClickListener {
            onClickButton.onSelectYeWuLeiXing(tv_yewu_leixing)
        }
        tv_cancel.setOnClickListener {
            onClickButton.onCancel(this)
        }
        tv_sure.setOnClickListener {
            onClickButton.onSure(this, tv_zu_zhi,tv_shen_fen,tv_yewu_leixing)
        }

        // Back key and outside taps are disabled, so closing is left to the code behind onCancel
        // and onSure, which both receive the dialog.
        this.setCancelable(false)//关闭无效
        this.setCanceledOnTouchOutside(false)//点击对话框外的区域,无法关闭对话框
        setContentView(view)
    }

    private fun initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)//去除标题栏
        window!!.setBackgroundDrawableResource(R.mipmap.transparent_bg)
        val lp = window!!.attributes

        lp.alpha = 1.0f
        window!!.attributes = lp

        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT//设置高为MATCH_PARENT(全屏)
        lp?.gravity = Gravity.CENTER
    }


}
