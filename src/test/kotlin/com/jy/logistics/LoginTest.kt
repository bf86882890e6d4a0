package com.jy.logistics

import com.jy.logistics.activity.LoginActivity
import com.jy.logistics.activity.MainActivity
import com.vondear.rxtool.RxSPTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val phone = "13800000011"

    @Before fun setUp() {
        Stub.pointApp()
        Stub.server.captchaOnOff(false)
        Stub.server.seed("users", """{"userAccount":"$phone","identityTyp":1,"identity":"d-11"}""")
    }

    private fun LoginActivity.requestCode(): String {
        text(R.id.et_phone, phone)
        val before = Stub.server.sms(phone) // an earlier test's code, still stored after a failed login
        click(R.id.tv_get_code)
        var code: String? = null
        until { Stub.server.sms(phone).also { code = it } != null && code != before }
        return code!!
    }

    @Test fun smsLoginStoresTheSessionAndRoutesADriverToMain() {
        val a = start<LoginActivity>()
        a.text(R.id.et_checkcode, a.requestCode())
        a.click(R.id.tv_login)
        until { a.startedClass() != null }
        assertEquals(MainActivity::class.java.name, a.startedClass())
        assertEquals(1, RxSPTool.getInt(a, "identityType"))
        assertEquals(phone, RxSPTool.getString(a, "phone"))
    }

    @Test fun wrongSmsCodeShowsTheServersMessage() {
        val a = start<LoginActivity>()
        val code = a.requestCode()
        a.text(R.id.et_checkcode, if (code == "000000") "111111" else "000000")
        a.click(R.id.tv_login)
        until { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertNull(a.startedClass())
        assertEquals("", RxSPTool.getString(a, "token"))
    }

    @Test fun emptyPhoneIsRefusedBeforeAnyCall() {
        val a = start<LoginActivity>()
        a.text(R.id.et_checkcode, "123456")
        a.click(R.id.tv_login)
        until { true }
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        assertNull(a.startedClass())
        assertEquals("", RxSPTool.getString(a, "token"))
    }
}
