/*
 * Completes a phone-code login by asking for an 18-character ID card number, typed on a custom
 * KingKeyboard bound to the ID field. The phone number and check code come from the launching
 * intent and are sent with the ID number through the presenter. On success, setLoginSuccess caches
 * the user id, token, phone, codes and identity in shared preferences, copies the token into
 * AppConstant and resets the Retrofit manager. It then chooses the next screen from enCode and the
 * identity fields. A 400 failure shows the server message in a dialog.
 */
package com.jy.logistics.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.jy.logistics.R
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.LoginBean
import com.jy.logistics.contract.IdCardLoginActivityContract
import com.jy.logistics.net.RetrofitManager
import com.jy.logistics.presenter.IdCardLoginActivityPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.IdCardLoginDialogOnClickButton
import com.jy.logistics.widget.dialog.IdCardLoginRemindDialog
import com.king.keyboard.KingKeyboard
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import kotlinx.android.synthetic.main.activity_id_card_login.*

class IdCardLoginActivity : BaseMvpActivity<IdCardLoginActivityPresenter>(), IdCardLoginActivityContract.View, View.OnClickListener {
    private lateinit var kingKeyboard: KingKeyboard
    override fun refreshData() {
    }

    override fun loadMore() {
    }

    override fun getTitleStr(): String {
        return "登录"
    }

    override fun getLayout(): Int {
        return R.layout.activity_id_card_login
    }

    override fun initPresenter(): IdCardLoginActivityPresenter {
        return IdCardLoginActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        initKingKeyboard()
        setHintPhone()
        initViewClick()
    }

    /**
     * 初始化键盘
     */
    private fun initKingKeyboard() {
        kingKeyboard = KingKeyboard(this,
                ll_keyboardParent)
        // Attaches the keyboard to the ID field; the keyboard is drawn inside ll_keyboardParent.
        kingKeyboard.register(et_id_card, 772)
    }

    private fun initViewClick() {
        tv_login.setOnClickListener(this)
    }

    /**
     * 设置登录提示
     */
    private fun setHintPhone() {
        val phone = intent.getStringExtra("phone")
        // The phone extra fills the placeholder in the id_card_login_hint string.
        tv_id_card_login_hint.text = String.format(getString(R.string.id_card_login_hint), phone)
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.jy.hypt.R.id.tv_login -> {
                val idCard = et_id_card.text.toString().trim()
                // Both checks run on the trimmed text, and only its length is checked; for
                // example, 17 characters show the length toast and nothing is sent.
                if (TextUtils.isEmpty(idCard)) {
                        EToastUtils.show("请输入身份证号")
                    return
                }

                if (idCard.length != 18) {
                    EToastUtils.show("身份证号应为18位")
                    return
                }
                val phone = intent.getStringExtra("phone")
                val checkCode = intent.getStringExtra("checkCode")
                // The phone number and check code are read again from the intent at click time.
                mPresenter!!.login(phone, checkCode, idCard)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is forwarded the activity's resume and destroy events so it follows the
        // screen's lifecycle.
        kingKeyboard.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        kingKeyboard.onDestroy()
    }

    override fun setLoginSuccess(value: LoginBean) {
        /**用户手机号*/
        val phone = intent.getStringExtra("phone")
        /** 缓存 用户id */
        RxSPTool.putString(this, "userId", value.userInfo.userId)
        Log.e("lyd", "userId==" + value.userInfo.userId)
        /** 用户 token */
        RxSPTool.putString(this, "token", value.token)
        /** 用户手机号 */
        RxSPTool.putString(this, "phone", phone)
        RxSPTool.putString(this, "encode", value.enCode)
        RxSPTool.putString(this, "identity", value.userInfo.identity)
        RxSPTool.putInt(this, "identityType", value.userInfo.identityTyp)
        /** 用户组织ID */
        RxSPTool.putString(this, "organizeId", value.userInfo.organizeId)
        // The token is held in AppConstant as well as in preferences, and the Retrofit manager is
        // reset right after.
        AppConstant.Token = value.token
        RetrofitManager.getRetrofitManager().reset()

        val encode = value.enCode
        // When enCode contains "appRole", LoginActivity reads the roles (getAppRole) and opens MainActivity.
        if (!encode.contains("appRole")) {
            // Any of these three roles skips the identity checks and goes straight to
            // MainActivity.
            if (encode.contains("dock") || encode.contains("askari") || encode.contains("policyBuyer")) {
                //打开MainActivity
                RxActivityTool.skipActivityAndFinish(this, MainActivity::class.java)
                return
            }
            val identity = value.userInfo.identity
            val identityTyp = value.userInfo.identityTyp

            // An empty identity with type 0 opens role recognition. Type 4 with an empty identity
            // opens the result screen with type 2. Any other pair, such as a non-empty identity,
            // reaches MainActivity.
            if (identity == "" && identityTyp == 0) {
                //打开角色识别
                RxActivityTool.skipActivityAndFinish(this, RoleRecognizeActivity::class.java)
                return
            }
            if (identityTyp == 4 && identity == "") {
                val bundle = Bundle()
                bundle.putInt("type", 2)
                //打开识别结果
                RxActivityTool.skipActivityAndFinish(this, RecognizeResultActivity::class.java, bundle)
                return
            }

            RxActivityTool.skipActivityAndFinish(this, MainActivity::class.java)
        } else {
            // With appRole, this screen returns RESULT_OK to its caller instead of opening a
            // screen itself.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun setLoginFailed(errorCode: Int, errorMsg: String) {
        // Error codes other than 400 produce nothing on this screen.
        if (400 == errorCode) {
            //弹窗提示错误信息
            val loginRemindDialog = IdCardLoginRemindDialog(this, errorMsg, object : IdCardLoginDialogOnClickButton {
                // Both dialog buttons only dismiss the dialog, leaving the user on this screen to
                // retry.
                override fun onSure(dialog: IdCardLoginRemindDialog) {
                    dialog.dismiss()
                }

                override fun onCancel(dialog: IdCardLoginRemindDialog) {
                    dialog.dismiss()
                }
            })
            loginRemindDialog.show()
        }
    }
}
