package com.jy.logistics.widget.dialog.chongzhuanyuan

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.jy.logistics.R

//取消叫号弹窗
class QuXiaoJiaoHaoDialog(context: Context, var onClickButton: QuXiaoJiaoHaoOnClickButton) : Dialog(context) {

    /**
     * Neither button closes the dialog; onCancel and onSure decide whether to dismiss.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept ahead of setContentView, because requesting FEATURE_NO_TITLE after content is set
        // throws.
        initView()
        val contentView = View.inflate(context, R.layout.dialog_quxiao_jiaohao, null)
        var tv_cancel = contentView.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
        var tv_sure = contentView.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        tv_cancel.setOnClickListener { _ ->
            onClickButton.onCancel(this)
        }
        tv_sure.setOnClickListener { _ ->
            onClickButton.onSure(this)
        }
        this.setContentView(contentView)
    }

    private fun initView() {
        // 去掉默认的title
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 去掉dialog默认的padding
        this.window!!.setBackgroundDrawableResource(R.mipmap.transparent_bg)
        val p = this.window!!.attributes
        // 设置透明度
        p.alpha = 1.0f
        this.window!!.attributes = p

        val params = this.window!!.attributes
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.CENTER
    }
}
