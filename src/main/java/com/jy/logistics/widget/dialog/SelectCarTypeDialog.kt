/*
 * Asks for a vehicle type from three radio buttons and reports it as a string through
 * SelectCarTypeOnClickButton. The radio group listener writes the choice into a local carType, and
 * the confirm click reads it, so the value sent follows the last checked option. Back and outside
 * taps are disabled. Cancel and confirm both pass the dialog to the callback.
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

class SelectCarTypeDialog(context: Context, var type: String, var onClickButton: SelectCarTypeOnClickButton) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView because the no-title request must come before content is set.
        initView()
        val view = View.inflate(context, R.layout.dialog_select_car_type, null)
        view.findViewById<TextView>(com.jy.hypt.R.id.tv_title).text = "选择车辆类型"


        val rg_all = view.findViewById<RadioGroup>(R.id.rg_all)
        val rb_left = view.findViewById<RadioButton>(R.id.rb_left)
        val rb_center = view.findViewById<RadioButton>(R.id.rb_center)
        val rb_right = view.findViewById<RadioButton>(R.id.rb_right)
        rb_left.text = "牵引车"
        rb_center.text = "挂车"
        rb_right.text = "单车"
        // The third option "单车" is shown only when type equals "气体"; for any other type it is
        // removed from the layout with GONE.
        if ("气体" == type) {
            rb_right.visibility = View.VISIBLE
        } else {
            rb_right.visibility = View.GONE
        }

        // Starts as "牵引车" and changes only when the checked button changes. Confirming without a
        // change therefore sends "牵引车", whatever button the layout marks as checked at first.
        var carType = "牵引车"
        // The strings mirror the labels set above. An id outside the three, such as the -1 a
        // cleared group reports, leaves carType unchanged.
        rg_all.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_left -> {
                    carType = "牵引车"
                }
                R.id.rb_center -> {
                    carType = "挂车"
                }
                R.id.rb_right -> {
                    carType = "单车"
                }
            }
        })
        val tv_cancel = view.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
        val tv_sure = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)

        tv_cancel.setOnClickListener {
            onClickButton.onCancel(this)
        }
        tv_sure.setOnClickListener {
            onClickButton.onSure(this, carType)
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
