/*
 * Backs a forgot-password screen whose shown logic is limited to toggling password visibility and
 * closing the page. The eye icon's selected state is the only state kept. The presenter is created
 * but never called here.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.jy.logistics.R
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.contract.ForgetPwdActivityContract
import com.jy.logistics.presenter.ForgetPwdActivityPresenter
import kotlinx.android.synthetic.main.activity_forget_pwd.*

/**
 *  @Experience: 忘记密码
 */
class ForgetPwdActivity : BaseMvpActivity<ForgetPwdActivityPresenter>(),ForgetPwdActivityContract.View {

    override fun initPresenter(): ForgetPwdActivityPresenter {
        return ForgetPwdActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // The selected flag of the icon is the toggle state: selected shows plain text, unselected
        // masks it.
        iv_eye.setOnClickListener {
            //更改是否选中状态
            iv_eye.isSelected=!iv_eye.isSelected
            //是否选中
            if(iv_eye.isSelected) { //显示密码
                et_pwd.transformationMethod= HideReturnsTransformationMethod.getInstance()
            }
            else{//隐藏密码
                et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance())
            }
            // Changing the transformation method moves the cursor, so it is set back to the end.
            // Because the length is taken after trimming, trailing spaces leave the cursor before
            // them.
            et_pwd.setSelection(et_pwd.text.toString().trimEnd().length) //光标移动
        }
        ll_back.setOnClickListener {
            finish()
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_forget_pwd
    }

    override fun loadMore() {
    }

    override fun onError(throwable: Throwable) {
    }

    override fun refreData() {
    }

    // An empty title leaves the base screen's title blank.
    override fun getTitleStr(): String {
        return ""
    }

}
