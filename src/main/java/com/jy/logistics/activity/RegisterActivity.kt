/*
 * Sets up the registration screen's local controls. The eye icon switches the password field
 * between hidden and plain text, the select icon flips its own selected state, and the back
 * control closes the screen. The presenter is created, but init makes no calls to it.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import com.jy.logistics.R
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.contract.RegisterActivityContract
import com.jy.logistics.presenter.RegisterActivityPresenter
import kotlinx.android.synthetic.main.activity_regist.*

class RegisterActivity
    : BaseMvpActivity<RegisterActivityPresenter>(), RegisterActivityContract.View {
    override fun getLayout(): Int {
        return R.layout.activity_regist
    }

    override fun getTitleStr(): String {
        return ""
    }

    override fun loadMore() {

    }

    override fun refreshData() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // The icon's selected flag is the only record of whether the password is visible: when
        // selected, HideReturnsTransformationMethod shows plain text, and when not,
        // PasswordTransformationMethod masks it.
        iv_eye.setOnClickListener { v ->
            iv_eye.isSelected = !iv_eye.isSelected
            if (iv_eye.isSelected) {
                et_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor after the last non-blank character after the transformation method is
            // swapped.
            et_pwd.setSelection(et_pwd.text.toString().trimEnd().length)
        }
        // The icon's selected flag is the only state kept for this toggle; nothing else changes
        // when it is tapped.
        iv_select.setOnClickListener { iv_select.isSelected = !iv_select.isSelected }
        ll_back.setOnClickListener { v -> finish() }
    }

    override fun initPresenter(): RegisterActivityPresenter {
        return RegisterActivityPresenter()
    }


}
