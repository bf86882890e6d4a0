/*
 * Registration screen whose init wires three click handlers: an eye icon that toggles password
 * visibility, a select icon that flips its own selected state, and a back row that closes the
 * activity. The presenter comes from initPresenter, the other base-class callbacks are empty, and
 * getTitleStr returns an empty title.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.jy.logistics.R
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.contract.RegistActivityContract
import com.jy.logistics.presenter.RegistActivityPresenter
import kotlinx.android.synthetic.main.activity_regist.*

class RegistActivity : BaseMvpActivity<RegistActivityPresenter>(), RegistActivityContract.View {
    override fun initPresenter(): RegistActivityPresenter {
        return RegistActivityPresenter()
    }

    override fun onError(throwable: Throwable) {
    }

    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun getLayout(): Int {
        return R.layout.activity_regist
    }

    override fun init(savedInstanceState: Bundle?) {
        // The eye icon's selected state doubles as the visibility flag, so the two always change
        // together.
        iv_eye.setOnClickListener {
            iv_eye.isSelected = !iv_eye.isSelected
            // Selected shows the password as plain text; unselected masks it.
            if (iv_eye.isSelected) {
                et_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // After the transformation is swapped, the cursor is placed after the text, counting
            // only up to its last non-whitespace character.
            et_pwd.setSelection(et_pwd.text.toString().trimEnd().length)
        }
        iv_select.setOnClickListener {
            // Only the icon's selected state changes; nothing in this file reads it.
            iv_select.isSelected = !iv_select.isSelected
        }
        ll_back.setOnClickListener {
            finish()
        }
    }

    override fun getTitleStr(): String? {
        return ""
    }

}
