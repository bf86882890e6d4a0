/*
 * Asks for an identity, with the choices limited by getCapacity, and reports it as a string
 * through SelectShenFenForAddCheLiangOnClickButton. onCreate first sets which radio buttons are
 * enabled and checked and seeds shenfen to match. It then attaches the listener that keeps shenfen
 * in step with later picks, and confirm sends its current value. Back and outside taps are
 * disabled.
 */
package com.jy.logistics.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.jy.logistics.R

class SelectShenFenDialogForAddCheLiang(context: Context, private val getCapacity: Int, var onClickButton: SelectShenFenForAddCheLiangOnClickButton) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        val view = View.inflate(context, R.layout.dialog_select_shenfen, null)
        view.findViewById<TextView>(com.jy.hypt.R.id.tv_title).text = "选择身份"


        val rg_all = view.findViewById<RadioGroup>(R.id.rg_all)
        val r1 = view.findViewById<RadioButton>(R.id.rb_left)
        val r2 = view.findViewById<RadioButton>(R.id.rb_center)
        val r3 = view.findViewById<RadioButton>(R.id.rb_right)

        var shenfen = ""
        // A getCapacity of 3 allows only "气体" and checks it. Any other value disables that button
        // and enables the other two: 1 preselects "化工" on rb_center, and 2 preselects "化肥" on
        // rb_left. For example, 5 leaves nothing checked and shenfen empty, so confirming sends an
        // empty string.
        if (getCapacity == 3) {
            r1.isEnabled = false
            r2.isEnabled = false
            r3.isEnabled = true
            shenfen = "气体"
            r3.isChecked = true
        } else {
            r1.isEnabled = true
            r2.isEnabled = true
            r3.isEnabled = false
            // Clears any check set by the layout, so only the preselection below remains.
            rg_all.clearCheck()
            if (getCapacity == 1) {
                shenfen = "化工"
                r2.isChecked = true
            } else if (getCapacity == 2){//化肥
                shenfen = "化肥"
                r1.isChecked = true
            }


        }

        // Attached after the preselection, so those programmatic checks do not pass through it;
        // that is why shenfen is assigned by hand above. This mapping must match those
        // assignments: rb_left is "化肥", rb_center is "化工" and rb_right is "气体".
        rg_all.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_left -> {
                    shenfen = "化肥"
                }
                R.id.rb_center -> {
                    shenfen = "化工"
                }
                R.id.rb_right -> {
                    shenfen = "气体"
                }
            }
        }

        val tv_cancel = view.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
        val tv_sure = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        tv_cancel.setOnClickListener {
            onClickButton.onCancel(this)
        }
        tv_sure.setOnClickListener {
            onClickButton.onSure(this, shenfen)
        }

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
