package com.jy.logistics.widget.dialog

import android.content.Context
import android.view.Gravity

/**
 * PhotoChooseDialog in the middle of the screen.
 */
class PhotoChooseCenterDialog(context: Context) : PhotoChooseDialog(context, Gravity.CENTER)
