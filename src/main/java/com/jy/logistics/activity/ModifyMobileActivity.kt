/*
 * Lets the user enter a new mobile number and, once it is valid and passes a role-specific server
 * check, opens ModifyMobileSecondActivity with the number. Control goes from the Next click to one
 * of three presenter checks, then to a picture-code request tagged with a role key ("siji",
 * "yayunyuan" or "chengyunshang"). That key comes back through the view callbacks and decides
 * which flags go into the Bundle. When the server turns the picture captcha on, the activity first
 * shows a reusable dialog and moves on only after the presenter reports the entered code correct.
 */
package com.jy.logistics.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.hjq.shape.view.ShapeEditText
import com.jy.logistics.R
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.GetPicCodeBean
import com.jy.logistics.contract.ModifyMobileActivityContract
import com.jy.logistics.presenter.ModifyMobileActivityPresenter
import com.jy.logistics.util.MyUtilJava
import com.jy.logistics.util.toast.EToastUtils
import com.vondear.rxtool.RxActivityTool
import kotlinx.android.synthetic.main.activity_modify_mobile.*

// 修改手机号——输入手机号
class ModifyMobileActivity : BaseMvpActivity<ModifyMobileActivityPresenter>(), ModifyMobileActivityContract.View {
    // Built on the first showGetPicCodeDialog call and reused after that; the three lateinit views
    // below are assigned only then, so they must not be read before the dialog first appears.
    private var getPicCodeDialog: BaseDialog? = null
    private lateinit var imgCode: ImageView
    private lateinit var etInput: ShapeEditText
    private lateinit var tvSure: TextView
    override fun init(savedInstanceState: Bundle?) {
        tv_next.setOnClickListener {
            // The number is checked locally first; an invalid number shows a toast and sends no
            // request. The isDriver extra is tested before isYaYunYuan, so if both are true the
            // driver check runs. intent.extras!! throws when the activity is started without
            // extras.
            if (MyUtilJava.isMobile(et_phone.text.toString().trim())) {
                if (intent.extras!!.getBoolean("isDriver")) {//司机
                    mPresenter!!.checkDriverPhone(et_phone.text.toString().trim())
                } else if (intent.extras!!.getBoolean("isYaYunYuan")) {
                    mPresenter!!.checkYaYunYuanPhone(et_phone.text.toString().trim())
                } else {
                    mPresenter!!.checkPhone(et_phone.text.toString().trim())
                }
            } else {
                EToastUtils.show("请输入正确手机号")
            }
        }
        iv_close.setOnClickListener { et_phone.setText("") }
    }

    // Each successful role check requests a picture code with that role's key, which is passed on
    // to setGetPicCodeSuccess and setCheckPicCodeSuccess.
    override fun setDriverSuccess() {
        mPresenter!!.getPicCode("siji")
    }

    override fun setYaYunYuanSuccess() {
        mPresenter!!.getPicCode("yayunyuan")
    }

    override fun setSuccess() {
        mPresenter!!.getPicCode("chengyunshang")
    }


    // With the captcha switched off, the activity goes straight to the next screen with
    // isCaptchaOnOff false; a type outside the three keys matches no branch and nothing happens.
    override fun setGetPicCodeSuccess(value: GetPicCodeBean, type: String) {
        if (value.isCaptchaOnOff) {//验证码开关状态 boolean类型
            showGetPicCodeDialog(value, type)
        } else {
            when (type) {
                "yayunyuan" -> {
                    val bundle = Bundle()
                    bundle.putString("phone", et_phone.text.toString().trim())
                    bundle.putBoolean("isYaYunYuan", true)
                    bundle.putBoolean("isCaptchaOnOff", false)
                    RxActivityTool.skipActivity(this, ModifyMobileSecondActivity::class.java, bundle)
                }
                "siji" -> {
                    val bundle = Bundle()
                    bundle.putString("phone", et_phone.text.toString().trim())
                    bundle.putBoolean("isDriver", true)
                    bundle.putBoolean("isCaptchaOnOff", false)
                    RxActivityTool.skipActivity(this, ModifyMobileSecondActivity::class.java, bundle)
                }
                "chengyunshang" -> {
                    val bundle = Bundle()
                    bundle.putString("phone", et_phone.text.toString().trim())
                    // Both isDriver and isYaYunYuan are left false here, which marks the third
                    // role for the next screen.
                    bundle.putBoolean("isDriver", false)
                    bundle.putBoolean("isCaptchaOnOff", false)
                    RxActivityTool.skipActivity(this, ModifyMobileSecondActivity::class.java, bundle)
                }
            }
        }

    }

    // Builds the same bundles as setGetPicCodeSuccess, but isCaptchaOnOff is true because the user
    // has passed the picture check.
    override fun setCheckPicCodeSuccess(type: String?) {
        when (type) {
            "yayunyuan" -> {
                val bundle = Bundle()
                bundle.putString("phone", et_phone.text.toString().trim())
                bundle.putBoolean("isYaYunYuan", true)
                bundle.putBoolean("isCaptchaOnOff", true)
                RxActivityTool.skipActivity(this, ModifyMobileSecondActivity::class.java, bundle)
            }
            "siji" -> {
                val bundle = Bundle()
                bundle.putString("phone", et_phone.text.toString().trim())
                bundle.putBoolean("isDriver", true)
                bundle.putBoolean("isCaptchaOnOff", true)
                RxActivityTool.skipActivity(this, ModifyMobileSecondActivity::class.java, bundle)
            }
            "chengyunshang" -> {
                val bundle = Bundle()
                bundle.putString("phone", et_phone.text.toString().trim())
                bundle.putBoolean("isDriver", false)
                bundle.putBoolean("isCaptchaOnOff", true)
                RxActivityTool.skipActivity(this, ModifyMobileSecondActivity::class.java, bundle)
            }
        }
    }

    override fun setCheckPicCodeFailed(type: String?) {

    }

    private fun showGetPicCodeDialog(value: GetPicCodeBean, type: String) {
        // Each captcha image has its own uuid, which must go with the answer in getCode.
        val uuid = value.uuid
        if (getPicCodeDialog == null) {
            getPicCodeDialog = BaseDialog(this)
            val v: View = LayoutInflater.from(this).inflate(R.layout.dialog_get_pic_code, null)
            imgCode = v.findViewById(R.id.img_code)
            val imgRefresh: ImageView = v.findViewById(R.id.img_refresh)
            etInput = v.findViewById(R.id.et_input)
            tvSure = v.findViewById(com.jy.hypt.R.id.tv_sure)
            val requestBuilder: RequestBuilder<Drawable> = Glide.with(this)
                .load("data:image/jpg;base64," + value.img)
            requestBuilder.into(imgCode)
            // Refresh asks for a new code; the reply comes back through setGetPicCodeSuccess to
            // the else branch below, which swaps the image. This listener keeps the type from the
            // first call.
            imgRefresh.setOnClickListener { v1: View? ->
                mPresenter!!.getPicCode(type)
            }
            tvSure.setOnClickListener { v1: View? ->
                if (TextUtils.isEmpty(etInput.text.toString().trim())) {
                    EToastUtils.show("请输入正确的结果")
                    return@setOnClickListener
                }
                mPresenter!!.getCode(et_phone.text.toString().trim(), etInput.text.toString().trim(), uuid, type)
            }
            getPicCodeDialog!!.setContentView(v)
            getPicCodeDialog!!.show()
        } else {
            // Clears the answer typed for the previous image.
            etInput.setText("")
            val requestBuilder: RequestBuilder<Drawable> = Glide.with(this)
                .load(("data:image/jpg;base64," + value.img))
            requestBuilder.into(imgCode)
            // The listener is set again so its closure holds the new uuid; the listener from an
            // earlier call would send the old uuid with the new answer.
            tvSure.setOnClickListener { v: View? ->
                if (TextUtils.isEmpty(etInput.text.toString().trim())) {
                    EToastUtils.show("请输入正确的结果")
                    return@setOnClickListener
                }
                mPresenter!!.getCode(et_phone.text.toString().trim(),
                    etInput.text.toString().trim(),
                    uuid,
                    type)
            }
            getPicCodeDialog!!.show()
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_modify_mobile
    }

    override fun getTitleStr(): String {
        return "修改手机号"
    }

    override fun initPresenter(): ModifyMobileActivityPresenter {
        return ModifyMobileActivityPresenter()
    }

    override fun refreshData() {}
    override fun loadMore() {}
}
