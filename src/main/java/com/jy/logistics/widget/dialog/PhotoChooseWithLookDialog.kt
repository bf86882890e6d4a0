package com.jy.logistics.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.jy.logistics.R
import com.jy.logistics.base.BaseDialog

/**
 * Bottom sheet: take a photo (txt_camera), pick from the album (txt_photo), look at the current
 * picture (txt_look) or cancel (txt_cancel). It only reports the tapped id to its OnClickListener;
 * the caller dismisses it.
 */
class PhotoChooseWithLookDialog(context: Context) : BaseDialog(context, 0.5f, Gravity.BOTTOM) {

    fun interface OnClickListener {
        fun onClick(viewId: Int)
    }

    private var onClickListener: OnClickListener? = null

    init {
        setContentView(R.layout.dialog_photo_choose_with_look)
        setFullScreenWidth()
        for (id in intArrayOf(R.id.txt_camera, R.id.txt_photo, R.id.txt_look, R.id.txt_cancel)) {
            findViewById<View>(id).setOnClickListener { onClickListener?.onClick(id) }
        }
    }

    fun setOnClickListener(listener: OnClickListener) {
        onClickListener = listener
    }
}
