/*
 * Looks up a forgotten account from an ID card number typed on a KingKeyboard. The button click
 * checks that the number is present and 18 characters long, then asks the presenter to query it.
 * When the query succeeds, the presenter calls back setGetAccountSuccess, which returns the phone
 * number to the caller as the "mobilePhone" extra and closes the screen. The keyboard is created
 * in init and is then driven from onResume and onDestroy.
 */
package com.jy.logistics.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.hjq.shape.view.ShapeTextView
import com.jy.logistics.R
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.contract.LoginGetAccountActivityContract
import com.jy.logistics.presenter.LoginGetAccountActivityPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.king.keyboard.KingKeyboard

class LoginGetAccountActivity : BaseMvpActivity<LoginGetAccountActivityPresenter>(),
    LoginGetAccountActivityContract.View, View.OnClickListener {
    /**
     * lateinit: assigned in initKingKeyboard; onResume or onDestroy would throw if init had not
     * run first.
     */
    private lateinit var kingKeyboard: KingKeyboard

    override fun getLayout(): Int {
        return R.layout.activity_login_get_account
    }

    override fun init(savedInstanceState: Bundle?) {
        initKingKeyboard()
        initViewClick()
    }

    private fun initViewClick() {
        findViewById<ShapeTextView>(R.id.tv_get_account).setOnClickListener(this)
    }

    private fun initKingKeyboard() {
        // The keyboard is shown inside ll_keyboardParent and is attached to the ID card field.
        kingKeyboard = KingKeyboard(this, findViewById<ViewGroup>(R.id.ll_keyboardParent))
        kingKeyboard.register(findViewById<EditText>(R.id.et_id_card), 772)
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.jy.hypt.R.id.tv_get_account -> {
                // The input is trimmed, so an entry of only spaces counts as empty.
                val type = findViewById<EditText>(R.id.et_id_card).text.toString().trim()
                if (TextUtils.isEmpty(type)) {
                    EToastUtils.show("请输入身份证号")
                    return
                }
                // Only the length is checked, e.g. a 17-character entry is rejected while any 18
                // characters pass.
                if (type.length != 18) {
                    EToastUtils.show("身份证号应为18位")
                    return
                }
                // No result is handled here; success comes back through setGetAccountSuccess.
                mPresenter.queryMobilePhoneByIdentityNo(type)
            }
        }
    }

    override fun setGetAccountSuccess(account: String?) {
        val intent = Intent()
        // A null account is still put into the extra, so the caller must handle a missing phone
        // number.
        intent.putExtra("mobilePhone", account)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        kingKeyboard.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The keyboard is released after the base class finishes its own teardown.
        kingKeyboard.onDestroy()
    }

    override fun getTitleStr(): String {
        return "忘记账号"
    }

    override fun initPresenter(): LoginGetAccountActivityPresenter {
        return LoginGetAccountActivityPresenter()
    }

    override fun refreshData() {}

    override fun loadMore() {}
}
