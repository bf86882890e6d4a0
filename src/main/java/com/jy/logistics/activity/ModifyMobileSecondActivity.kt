/*
 * Second step of changing the bound phone number: on start it sends an SMS code to the number
 * passed in the "phone" extra and starts a 60-second countdown on the send button. When the code
 * input is complete, it sends the code to one of three presenter checks, chosen by intent flags. A
 * resend first asks the presenter for a picture captcha; the presenter's reply either opens a
 * captcha dialog or resends at once. Once a send succeeds, the countdown restarts and the dialog
 * closes. After the change succeeds, a logout message is posted over RxBus.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.blankj.rxbus.RxBus
import com.bumptech.glide.Glide
import com.hjq.shape.view.ShapeEditText
import com.jkb.vcedittext.VerificationAction
import com.jkb.vcedittext.VerificationCodeEditText
import com.jy.logistics.R
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.GetPicCodeBean
import com.jy.logistics.contract.ModifyMobileSecondActivityContract
import com.jy.logistics.msg.LogOutMsg
import com.jy.logistics.presenter.ModifyMobileSecondActivityPresenter
import com.jy.logistics.util.MyUtilJava
import com.jy.logistics.util.toast.EToastUtils

/**
 * 修改绑定手机号
 */
class ModifyMobileSecondActivity : BaseMvpActivity<ModifyMobileSecondActivityPresenter>(),
    ModifyMobileSecondActivityContract.View {
    /**
     * Phone number read from the intent; every getCode and check call uses it.
     */
    private var phone: String = ""
    /**
     * Captcha dialog, created on the first captcha and then reused for later resends.
     */
    private var getPicCodeDialog: BaseDialog? = null
    override fun getLayout(): Int {
        return R.layout.activity_modify_mobile_second
    }

    override fun initPresenter(): ModifyMobileSecondActivityPresenter {
        return ModifyMobileSecondActivityPresenter()
    }

    override fun refreshData() {

    }

    override fun loadMore() {

    }

    override fun init(savedInstanceState: Bundle?) {
        phone = intent.getStringExtra("phone").toString()
        val verCodeBlack = findViewById<VerificationCodeEditText>(R.id.verCode_black)
        verCodeBlack.setOnVerificationCodeChangedListener(object :
            VerificationAction.OnVerificationCodeChangedListener {
            override fun onInputCompleted(s: CharSequence) {
                // The isDriver flag is tested first, so it wins if both flags are set; with
                // neither flag the general checkCode is used.
                if (intent.extras!!.getBoolean("isDriver")) {
                    mPresenter!!.checkDriverCode(s.toString(), phone)
                } else if (intent.extras!!.getBoolean("isYaYunYuan")) {
                    mPresenter!!.checkYaYunYuanCode(s.toString(), phone)
                } else {
                    mPresenter!!.checkCode(s.toString(), phone)
                }
            }

            override fun onVerCodeChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
        val tvNum = findViewById<TextView>(R.id.tv_num)
        tvNum.text = "+86  $phone"

        val tvSend = findViewById<TextView>(R.id.tv_send)
        tvSend.setOnClickListener {
            // "重新获取" is also the last argument given to countDown, so taps only act once the
            // button shows that text and do nothing while it shows anything else.
            if ("重新获取" == findViewById<TextView>(R.id.tv_send).text.toString()) {
                mPresenter!!.getPicCode()
            }
        }
        // The first send passes an empty captcha answer and uuid, then counts down 60000 ms in
        // 1000 ms steps, which is 60 ticks.
        mPresenter!!.getCode(phone, "", "")
        MyUtilJava.countDown(
            findViewById(R.id.tv_send),
            60000,
            1000,
            "重新获取"
        )
    }

    override fun modifySuccess() {
        RxBus.getDefault().post(LogOutMsg("您的手机号已更改，请重新登录"))
    }

    override fun setGetPicCodeSuccess(value: GetPicCodeBean?) {
        // With isCaptchaOnOff false, no dialog is shown and the code is resent with empty captcha
        // fields.
        if (value!!.isCaptchaOnOff) {
            showGetPicCodeDialog(value)
        } else {
            mPresenter!!.getCode(phone, "", "")
        }
    }

    override fun setCheckPicCodeSuccess() {
        EToastUtils.show("验证码发送成功")
        // Restarts the same 60-second, 1-second countdown used in init.
        MyUtilJava.countDown(
            findViewById(R.id.tv_send),
            60000,
            1000,
            "重新获取"
        )
        if (getPicCodeDialog != null) {
            getPicCodeDialog!!.dismiss()
        }
    }

    override fun setCheckPicCodeFailed() {

    }

    private fun showGetPicCodeDialog(value: GetPicCodeBean) {
        // The uuid is captured per call, so the submit listener must be rebound for each new
        // captcha.
        val uuid: String = value.uuid
        if (getPicCodeDialog == null) {
            getPicCodeDialog = BaseDialog(this)
            val view = LayoutInflater.from(this).inflate(
                R.layout.dialog_get_pic_code,
                null
            )
            imgCode = view.findViewById(R.id.img_code)
            val imgCodeRefresh: ImageView = view.findViewById(R.id.img_refresh)
            etInput = view.findViewById(R.id.et_input)
            tvSure = view.findViewById(com.jy.hypt.R.id.tv_sure)

            // The captcha arrives as base64 and is loaded through a data URI.
            Glide.with(this)
                .load("data:image/jpg;base64," + value.img)
                .into(imgCode)

            imgCodeRefresh.setOnClickListener { mPresenter!!.getPicCode() }
            tvSure.setOnClickListener {
                if (TextUtils.isEmpty(etInput.text.toString().trim())) {
                    EToastUtils.show("请输入正确的结果")
                    return@setOnClickListener
                }
                mPresenter!!.getCode(phone, etInput.text.toString().trim(), uuid)
            }

            getPicCodeDialog!!.setContentView(view)
            getPicCodeDialog!!.show()
        } else {
            // On reuse, the old answer is cleared and the new image loaded. tvSure is rebound so
            // it sends the new uuid; the refresh listener captures no uuid and is kept.
            etInput.setText("")
            Glide.with(this)
                .load("data:image/jpg;base64," + value.img)
                .into(imgCode)

            tvSure.setOnClickListener {
                if (TextUtils.isEmpty(etInput.text.toString().trim())) {
                    EToastUtils.show("请输入正确的结果")
                    return@setOnClickListener
                }
                mPresenter!!.getCode(phone, etInput.text.toString().trim(), uuid)
            }
            getPicCodeDialog!!.show()
        }
    }

    /**
     * These views are assigned when the dialog is first built; the reuse branch only runs after
     * that.
     */
    private lateinit var imgCode: ImageView
    private lateinit var etInput: ShapeEditText
    private lateinit var tvSure: TextView

    override fun getTitleStr(): String {
        return "修改手机号"
    }
}
