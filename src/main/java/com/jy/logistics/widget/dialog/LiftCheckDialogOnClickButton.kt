/*
 * Single callback for LiftCheckDialog's confirm button, given the dialog so it can dismiss it.
 */
package com.jy.logistics.widget.dialog

interface LiftCheckDialogOnClickButton {
    fun toSure(dialog: LiftCheckDialog)
}
