/*
 * Shows a full-height, title-less call dialog that fills in a partition name, an area label and a
 * preselected dock whose id is stored as the TextView's tag. Tapping the dock text lets
 * JiaoHaoOnClickButton choose another dock and update that same TextView. Confirm passes the
 * TextView back, so the listener reads the final name and tag.
 */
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

/**
 * 叫号弹框
 */
class JiaoHaoDialog(
    context: Context,
    var zhuangXieOrChongZhuang: String,
    var pkPartitionName: String,
    var appointLoadingDock: String,
    var appointLoadingDockName: String,
    var onClickButton: JiaoHaoOnClickButton
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        val root = View.inflate(context, R.layout.dialog_chongzhuangyuan_jiaohao, null)
        // 具体分区
        val tvSelectFenQu = root.findViewById<TextView>(com.jy.hypt.R.id.tv_select_fenqu)
        tvSelectFenQu.text = pkPartitionName
        // 装卸口或者充装区
        val tvZhuangXieKouOrChongZhuangQu =
            root.findViewById<TextView>(R.id.tv_zhuangxiekou_or_chongzhuangqu)
        tvZhuangXieKouOrChongZhuangQu.text = zhuangXieOrChongZhuang
        // 选择装卸口
        val tvSelectZhuangXieKou = root.findViewById<TextView>(R.id.tv_select_zhuangxiekou)
        tvSelectZhuangXieKou.text = appointLoadingDockName
        // Name and tag are kept paired: confirm hands over this TextView, so the listener reads
        // the dock id from its tag.
        tvSelectZhuangXieKou.tag = appointLoadingDock

        tvSelectZhuangXieKou.setOnClickListener {
            onClickButton.onSelectZhuangXieKou(tvSelectZhuangXieKou)
        }

        // 取消
        val tvCancel = root.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
        // 确定
        val tvSure = root.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        tvCancel.setOnClickListener {
            onClickButton.onCancel(this)
        }
        tvSure.setOnClickListener {
            // This passes the dock TextView instead of a value, so whatever the selection callback
            // wrote last is what confirm sees.
            onClickButton.onSure(this, tvSelectZhuangXieKou)
        }
        setContentView(root)
    }

    /**
     * 初始化窗口样式
     */
    private fun initView() {
        // This comes first because a window feature cannot be requested after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawableResource(R.mipmap.transparent_bg)
        val windowManager = this.window
        val layoutParams = windowManager!!.attributes
        layoutParams.alpha = 1.0f
        windowManager.attributes = layoutParams
        if (layoutParams != null) {
            // 设置窗口高度为充满全屏
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // 设置窗口位置
            layoutParams.gravity = Gravity.CENTER
        }
    }
}
