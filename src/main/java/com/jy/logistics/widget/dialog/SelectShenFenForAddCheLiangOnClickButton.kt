/*
 * Callbacks for SelectShenFenDialogForAddCheLiang: cancel, or confirm with the identity string,
 * possibly empty.
 */
package com.jy.logistics.widget.dialog

interface SelectShenFenForAddCheLiangOnClickButton {
    fun onCancel(dialog: SelectShenFenDialogForAddCheLiang)
    fun onSure(dialog: SelectShenFenDialogForAddCheLiang, shenFen: String)
}
