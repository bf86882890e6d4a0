/*
 * Runs a phone-number and SMS-code login screen on the MVP base activity: click handlers check the
 * input and call the presenter, and the presenter answers through the contract callbacks. Asking
 * for a code calls getPicCode first, whose answer either opens an image-captcha dialog or sends
 * the SMS request directly. A successful login stores the token, encode and identity values in
 * shared preferences and then opens the main, role-recognition or recognition-result screen. init
 * reads the same keys to skip login when a token is already stored. A hidden logo-tap sequence and
 * a settings dialog let the server base URL, service paths and H5 addresses be changed at runtime.
 */
package com.jy.logistics.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.RegexUtils
import com.bumptech.glide.Glide
import com.hjq.shape.view.ShapeEditText
import com.jy.logistics.R
import com.jy.logistics.base.Api
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.base.MyApplication
import com.jy.logistics.base.PushHelper
import com.jy.logistics.bean.GetPicCodeBean
import com.jy.logistics.bean.LoginBean
import com.jy.logistics.bean.RelateOrganizeBean
import com.jy.logistics.contract.LoginActivityContract
import com.jy.logistics.net.RetrofitManager
import com.jy.logistics.presenter.LoginActivityPresenter
import com.jy.logistics.util.MyUtilJava
import com.jy.logistics.util.myutil.MyLoadingUtils
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.PrivateDialog
import com.tencent.smtt.sdk.QbSdk
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxDataTool
import com.vondear.rxtool.RxKeyboardTool
import com.vondear.rxtool.RxSPTool
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseMvpActivity<LoginActivityPresenter>(),
    LoginActivityContract.View {
    // Created once on the first captcha result and reused afterwards; the three lateinit views
    // below are bound only in that first creation.
    private var getPicCodeDialog: BaseDialog? = null
    // Reading these before showGetPicCodeDialog has built the dialog throws
    // UninitializedPropertyAccessException, so only the dialog branches touch them.
    private lateinit var imgCode: ImageView
    private lateinit var etInput: ShapeEditText
    private lateinit var tvSure: TextView
    // Request code for LoginGetAccountActivity; a RESULT_OK reply fills the phone field with its
    // mobilePhone extra.
    private var FORGET_ACCOUNT_CODE = 10086
    // The ID-card step answers with RESULT_OK for an appRole account, whose roles are read here.
    private var ID_CARD_LOGIN_CODE = 10087
    // A single loader, shown before the login request and dismissed in both setLoginSuccess and
    // setLoginFailed.
    private var myLoadingUtils = MyLoadingUtils()
    // Counts logo taps made within 10 seconds of the previous tap. startTime starts at 0, so the
    // first tap always resets the count to 1.
    private var clickCount = 0
    private var startTime: Long = 0
    private val MAX_CLICK_COUNT = 10//连续点击次数

    override fun getLayout(): Int {
        return R.layout.activity_login
    }

    override fun getTitleStr(): String {
        return ""
    }

    override fun initPresenter(): LoginActivityPresenter {
        return LoginActivityPresenter()
    }

    // Listeners are bound before the stored-token check at the end, because that check may finish
    // the activity at once.
    override fun init(savedInstanceState: Bundle?) {
        setBarStyle()

        tv_get_code.setOnClickListener {
            // Only emptiness is checked here; toGetCode also checks the number's format.
            if (et_phone.text.toString().trim().isEmpty()){
                EToastUtils.show("请输入手机号")
                return@setOnClickListener
            }
            toGetCode()
        }
        // The agreement tick is kept under "checkPrivate", so once ticked it stays ticked on later
        // launches.
        iv_select.isSelected = RxSPTool.getBoolean(this, "checkPrivate")
        iv_select.setOnClickListener {
            iv_select.isSelected = !iv_select.isSelected
            RxSPTool.putBoolean(this, "checkPrivate", iv_select.isSelected)
        }
        iv_clear.setOnClickListener {
            et_phone.setText("")
        }
        tv_login.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this);
            if (et_phone.text.toString().trim().isEmpty()){
                EToastUtils.show("请输入手机号")
                return@setOnClickListener
            }
            if (et_checkcode.text.toString().trim().isEmpty()){
                EToastUtils.show("请输入验证码")
                return@setOnClickListener
            }
            if (!iv_select.isSelected){
                EToastUtils.show("请阅读并同意《隐私政策》和《用户协议》")
                return@setOnClickListener
            }
            // The login result arrives in setLoginSuccess or setLoginFailed, and both dismiss this
            // loader.
            myLoadingUtils.show(this)
            mPresenter!!.login(
                et_phone.text.toString().trim(),
                et_checkcode.text.toString().trim()
            )
        }

        tv_forget_account.setOnClickListener {
            RxActivityTool.skipActivityForResult(
                this,
                LoginGetAccountActivity::class.java,
                FORGET_ACCOUNT_CODE
            )
        }
        //隐私政策弹窗
        if (!RxSPTool.getBoolean(this, "isFirst")) {
            // "isFirst" is set only when the user accepts the dialog, so the dialog returns on
            // every launch until then.
            showPrivateDialog()
        }

        tv_yinsi.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "《隐私政策》")
            bundle.putString("url", AppConstant.PrivateAgreeUrl)
            RxActivityTool.skipActivity(this, AgreementActivity::class.java, bundle)
        }

        tv_yonghu.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "《用户协议》")
            bundle.putString("url", AppConstant.ServiceAgreeUrl)
            RxActivityTool.skipActivity(this, AgreementActivity::class.java, bundle)
        }

        //判断是否登陆 交易职能未识别跳转RoleRecognizeActivity
        val bindCardRealNameName = RxSPTool.getString(this, "identity")

        // Together with "identity" read above, this decides where a stored session goes, using the
        // same rules as setLoginSuccess.
        val bindCardType: Int = RxSPTool.getInt(this, "identityType")
        // A stored token means a session exists: it is copied into AppConstant.Token and the login
        // form is skipped.
        if(!RxDataTool.isEmpty(RxSPTool.getString(this, "token"))){
            AppConstant.Token = RxSPTool.getString(this, "token")
            // Any of the four role markers in "encode" goes straight to the main screen. An
            // appRole account here does not fetch roles again and relies on the "appRole" value
            // already stored.
            if(RxSPTool.getString(this, "encode").contains("appRole") || RxSPTool.getString(this, "encode").contains("dock") || RxSPTool.getString(this, "encode").contains("askari") || RxSPTool.getString(this, "encode").contains("policyBuyer")){
                RxActivityTool.skipActivityAndFinish(this, MainActivity::class.java)
            }
            else if (RxSPTool.getString(this, "identity") == "" && RxSPTool.getInt(this, "identityType") == 4) {
                val bundle = Bundle()
                bundle.putInt("type", 2)
                RxActivityTool.skipActivityAndFinish(this, RecognizeResultActivity::class.java, bundle)
            } else if(bindCardRealNameName=="" && bindCardType==0){
                RxActivityTool.skipActivityAndFinish(this, RoleRecognizeActivity::class.java)
            }else{
                RxActivityTool.skipActivityAndFinish(this, MainActivity::class.java)
            }



        }

        img_logo.setOnClickListener(OnClickListener {
            //如果在几秒内连续点击达到次数，就响应事件
            val currentTime = System.currentTimeMillis()
            // The gap since the previous tap. For example, taps 3 s apart raise the count 1, 2,
            // 3…, while a 12 s pause drops it back to 1.
            val time = currentTime - startTime
            if (time < 10 * 1000) {
                clickCount++
            } else {
                //如果点击时间大于规定时长，应该重新开始点击计时
                clickCount = 1
            }
            startTime = currentTime
            // The tenth quick tap sets the flag and restarts the count. The flag stays true for
            // the life of the activity and only shows the H5 field in the settings dialog.
            if (clickCount == MAX_CLICK_COUNT) {
                clickCount = 0

                //点击次数达到标准，响应事件的方法
                isShowEditH5IP = true
            }

        })
        // The dialog and its views are built fresh on every tap, so the fields always show the
        // current values.
        icon_setting.setOnClickListener {
            val dialog = BaseDialog(this)
            val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_change_ip, null)
            val et_h5_ip = inflate.findViewById<EditText>(R.id.et_h5_ip)
            val et_ip = inflate.findViewById<EditText>(R.id.et_ip)
            val et_service = inflate.findViewById<EditText>(R.id.et_service)
            val et_service1 = inflate.findViewById<EditText>(R.id.et_service1)
            val et_service2 = inflate.findViewById<EditText>(R.id.et_service2)
            val tv_sure = inflate.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
            // When hidden, the H5 field stays empty, so saving derives both H5 addresses from the
            // base URL.
            if (isShowEditH5IP) et_h5_ip.visibility = View.VISIBLE else et_h5_ip.visibility =
                View.GONE
            // Prefilled with the base URL in use, with the cursor at its end.
            et_ip.setText(Api.baseUrl)
            et_ip.setSelection(Api.baseUrl.length)
            // Each service field shows its default path while its preference is empty, so saving
            // without edits stores the default.
            if (RxSPTool.getString(
                    MyApplication.getInstance(), "servicename"
                ) == ""
            ) {
                et_service.setText("api/transport")
            } else {
                et_service.setText(
                    RxSPTool.getString(
                        MyApplication.getInstance(), "servicename"
                    )
                )
            }
            if (RxSPTool.getString(
                    MyApplication.getInstance(), "servicename1"
                ) == ""
            ) {
                et_service1.setText("api/basearchives")
            } else {
                et_service1.setText(
                    RxSPTool.getString(
                        MyApplication.getInstance(), "servicename1"
                    )
                )
            }
            if (RxSPTool.getString(
                    MyApplication.getInstance(), "servicename2"
                ) == ""
            ) {
                et_service2.setText("api/supplyhall")
            } else {
                et_service2.setText(
                    RxSPTool.getString(
                        MyApplication.getInstance(), "servicename2"
                    )
                )
            }
            // The order matters: persist the inputs, rebuild Api.baseUrl from the stored value,
            // derive the H5 addresses, then reset the Retrofit manager.
            tv_sure.setOnClickListener {
                //保存
                RxSPTool.putString(this, "baseurl", et_ip.text.toString().trim())
                RxSPTool.putString(this, "servicename", et_service.text.toString().trim())
                RxSPTool.putString(this, "servicename1", et_service1.text.toString().trim())
                RxSPTool.putString(this, "servicename2", et_service2.text.toString().trim())
                // An empty base URL input falls back to the built-in default address.
                Api.baseUrl = if (RxSPTool.getString(
                        this, "baseurl"
                    ) == ""
                ) "https://logistics.example" else RxSPTool.getString(this, "baseurl")
                if (TextUtils.isEmpty(et_h5_ip.text.toString().trim())) {
                    AppConstant.h5Url = "${Api.baseUrl}/transport".replace(
                        "//transport",
                        "/transport"
                    )
                    AppConstant.h5NewUrl = "${Api.baseUrl}/newtransport/#/".replace(
                        "//newtransport",
                        "/newtransport"
                    )
                } else {
                    // The same derivation, but from the typed H5 address instead of the base URL.
                    AppConstant.h5Url = "${et_h5_ip.text.toString().trim()}/transport".replace(
                        "//transport",
                        "/transport"
                    )
                    AppConstant.h5NewUrl = "${et_h5_ip.text.toString().trim()}/newtransport/#/".replace(
                        "//newtransport",
                        "/newtransport"
                    )
                }

                // The reset follows the Api.baseUrl change, the same step setLoginSuccess takes
                // after storing the token.
                RetrofitManager.getRetrofitManager().reset()
                dialog.dismiss()

            }
            dialog.setContentView(inflate)
            dialog.show()
        }
    }

    private var isShowEditH5IP = false

    // Acts only when the button shows one of these two exact labels; with any other label a tap
    // does nothing.
    private fun toGetCode() {
        if ("重新获取" == tv_get_code.text.toString() ||
            "获取验证码" == tv_get_code.text.toString()
        ) {
            if (TextUtils.isEmpty(et_phone.text.toString().trim())) {
                EToastUtils.show("请输入手机号")
                return
            } else if (!RegexUtils.isMobileSimple(et_phone.text.toString().trim())) {
                EToastUtils.show("请输入合法手机号")
                return
            }
            // The answer comes back in setGetPicCodeSuccess, which decides between the captcha
            // dialog and a direct SMS request.
            mPresenter!!.getPicCode()
        }
    }


    override fun refreshData() {
    }

    override fun loadMore() {
    }

    // Stores every key that init reads on the next launch, so a later start can skip the form.
    override fun setLoginSuccess(value: LoginBean) {
        myLoadingUtils.dismiss()
        RxSPTool.putString(this, "userId", value.userInfo.userId)
        RxSPTool.putString(this, "token", value.token)
        RxSPTool.putString(this, "phone", et_phone.text.toString().trim())
        RxSPTool.putString(this, "encode", value.enCode)
        RxSPTool.putString(this, "identity", value.userInfo.identity)
        RxSPTool.putInt(this, "identityType", value.userInfo.identityTyp)
        RxSPTool.putString(this, "organizeId", value.userInfo.organizeId)
        AppConstant.Token = value.token
        RetrofitManager.getRetrofitManager().reset()
        //多角色
        if (value.enCode.contains("appRole")) {
            // For multi-role accounts, navigation waits for the role list in
            // setAppRoleListSuccess.
            mPresenter!!.getAppRole()
        } else {//单角色
            if (value.enCode.contains("dock") || value.enCode.contains("askari") || value.enCode.contains(
                    "policyBuyer"
                )
            ) {
                RxActivityTool.skipActivityAndFinish(this, MainActivity::class.java)
                return
            }
            // Unlike the other branches, this one does not finish, so the login screen stays on
            // the back stack.
            if (value.userInfo.identity == "" && value.userInfo.identityTyp == 0) {
                RxActivityTool.skipActivity(this, RoleRecognizeActivity::class.java)
                return
            }
            if (value.userInfo.identityTyp == 4 && value.userInfo.identity == "") {
                val bundle = Bundle()
                bundle.putInt("type", 2)
                RxActivityTool.skipActivityAndFinish(this, RecognizeResultActivity::class.java, bundle)
            } else {
                RxActivityTool.skipActivityAndFinish(this, MainActivity::class.java)
            }
        }

    }

    // With the captcha switched off, the SMS code is requested with an empty captcha answer and an
    // empty uuid.
    override fun setGetPicCodeSuccess(value: GetPicCodeBean?) {
        if(value!!.isCaptchaOnOff){
            showGetPicCodeDialog(value)
        }else{
            mPresenter!!.getCode(et_phone.text.toString().trim(), "", "")
        }



    }

    override fun setCheckPicCodeFailed() {
    }

    // Counts down 60000 ms in 1000 ms steps. The safe call covers the case where no captcha dialog
    // was ever created because the captcha was off.
    override fun setCheckPicCodeSuccess() {
        EToastUtils.show("验证码发送成功")
        MyUtilJava.countDown(tv_get_code, 60000, 1000, "重新获取")
        getPicCodeDialog?.dismiss()
    }


    // Only code 604 is handled: the phone and code are passed on to the ID-card step. Any other
    // code only hides the loader.
    override fun setLoginFailed(errorCode: Int) {
        myLoadingUtils.dismiss()
        if (604 == errorCode) {
            val bundle = Bundle()
            bundle.putString("phone", et_phone.text.toString().trim())
            bundle.putString("checkCode", et_checkcode.text.toString().trim())
            startActivityForResult(Intent(this, IdCardLoginActivity::class.java).putExtras(bundle), ID_CARD_LOGIN_CODE)
        }
    }

    // The confirm listener captures this call's uuid. That is why the reuse branch binds it again
    // and does not keep the old listener, which would send a stale uuid.
    private fun showGetPicCodeDialog(value: GetPicCodeBean) {
        var uuid = value.uuid
        if (getPicCodeDialog == null) {
            getPicCodeDialog = BaseDialog(this)
            val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_get_pic_code, null)
            imgCode = inflate.findViewById<ImageView>(R.id.img_code)
            var imgRefresh = inflate.findViewById<ImageView>(R.id.img_refresh)
            etInput = inflate.findViewById<ShapeEditText>(R.id.et_input)
            tvSure = inflate.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
            // The captcha image arrives as base64 text and is loaded through a data URI.
            Glide.with(this).load("data:image/jpg;base64,${value.img}").into(imgCode)
            // Refresh fetches a new captcha, which comes back through setGetPicCodeSuccess into
            // the reuse branch below.
            imgRefresh.setOnClickListener {
                mPresenter!!.getPicCode()
            }
            tvSure.setOnClickListener {
                if (TextUtils.isEmpty(etInput.text.toString().trim())) {
                    EToastUtils.show("请输入正确的结果")
                    return@setOnClickListener
                }
                mPresenter!!.getCode(et_phone.text.toString().trim(), etInput.text.toString().trim(),uuid)
            }
            getPicCodeDialog!!.setContentView(inflate)
            getPicCodeDialog!!.show()
        } else {
            // Clears the previous answer so it is not sent with the new image's uuid.
            etInput.setText("")
            Glide.with(this).load("data:image/jpg;base64,${value.img}").into(imgCode)
            tvSure.setOnClickListener {
                if (TextUtils.isEmpty(etInput.text.toString().trim())) {
                    EToastUtils.show("请输入正确的结果")
                    return@setOnClickListener
                }
                mPresenter!!.getCode(et_phone.text.toString().trim(), etInput.text.toString().trim(),uuid)
            }
            getPicCodeDialog!!.show()
        }


    }

    //首次进入隐私政策
    private fun showPrivateDialog() {
        // Only accepting the dialog stores consent and then starts push and the X5 web core.
        // Nothing here runs if the dialog is not accepted.
        PrivateDialog(this, object : PrivateDialog.OnSureClickListener {
            override fun sureClickListener() {
                RxSPTool.putBoolean(mContext, "isFirst", true)
                RxSPTool.putBoolean(mContext, "agree", true)
                PushHelper.init(mContext)
                initX5()
            }
        }).show()
    }

    // Preloads the X5 web core; both callbacks only log the outcome.
    private fun initX5() {
        val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                Log.e("X5X5X5X5X5X5X5X5X5X5X5", "初始化完成")
            }

            override fun onViewInitFinished(b: Boolean) {
                Log.e("X5X5X5X5X5X5X5X5X5X5X5", "" + b)
            }
        }
        // x5内核预加载
        QbSdk.initX5Environment(this, cb)
    }


    // Uses the children of the first menu entry. Exactly one child stores its enCode; zero or
    // several children, including an empty menu list, store "multi".
    override fun setAppRoleListSuccess(value: RelateOrganizeBean?) {
        val children = value!!.appMenuList.firstOrNull()?.children.orEmpty()
        if (children.size == 1) {
            RxSPTool.putString(this, "appRole", children[0].enCode)
        } else {
            RxSPTool.putString(this, "appRole", "multi")
        }
        RxActivityTool.skipActivityAndFinish(this, MainActivity::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 回传的结果，requestCode需要等于发送过去的 requestCode，并且resultCode = RESULT_OK
        if (resultCode == Activity.RESULT_OK && requestCode == FORGET_ACCOUNT_CODE) {
            val phone = data!!.getStringExtra("mobilePhone")//获取data中相应的数据
            et_phone.setText(phone)
        }
        // A RESULT_OK from the ID-card step means an appRole account, so roles are fetched as in
        // setLoginSuccess.
        if (resultCode == Activity.RESULT_OK && requestCode == ID_CARD_LOGIN_CODE) {
            mPresenter!!.getAppRole()
        }
    }
}
