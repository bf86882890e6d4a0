/*
 * Drives the real LoginActivity against the stub server, with the captcha off and one driver
 * account seeded before each test. Each test fills the phone and code fields and clicks login. It
 * then uses until to pump the main looper until a started activity, a toast or a saved preference
 * can be checked. requestCode is the shared step: it asks for an SMS code and waits for one to
 * appear on the server.
 */
package com.jy.logistics

import androidx.recyclerview.widget.RecyclerView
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
    /**
     * The account seeded in setUp with identityTyp 1; requestCode uses it unless it is given
     * another phone.
     */
    private val phone = "13800000011"

    @Before fun setUp() {
        Stub.pointApp()
        Stub.server.captchaOnOff(false)
        Stub.server.seed("users", """{"userAccount":"$phone","identityTyp":1,"identity":"d-11"}""")
    }

    /**
     * Returns only a code newer than the one stored before the click; when nothing was stored,
     * before is null and any non-null code ends the wait.
     */
    private fun LoginActivity.requestCode(phone: String = this@LoginTest.phone): String {
        text(R.id.et_phone, phone)
        val before = Stub.server.sms(phone) // an earlier test's code, still stored after a failed login
        click(R.id.tv_get_code)
        var code: String? = null
        // The code is assigned inside the condition, so the value that ended the wait is the one
        // returned.
        until { Stub.server.sms(phone).also { code = it } != null && code != before }
        return code!!
    }

    @Test fun smsLoginStoresTheSessionAndRoutesADriverToMain() {
        val a = start<LoginActivity>()
        a.text(R.id.et_checkcode, a.requestCode())
        a.click(R.id.tv_login)
        // The login answer arrives off the main thread, so the looper is idled until LoginActivity
        // has started something.
        until { a.startedClass() != null }
        assertEquals(MainActivity::class.java.name, a.startedClass())
        assertEquals(1, RxSPTool.getInt(a, "identityType"))
        assertEquals(phone, RxSPTool.getString(a, "phone"))
    }

    @Test fun aRoleUserWithNoGrantedMenusLogsInToAnEmptyRoleHome() {
        Stub.server.seed("roles", """{"id":"l-r1","enCode":"appRole","module":[]}""")
        Stub.server.seed("users", """{"userAccount":"13800000012","roleIds":["l-r1"]}""")
        val a = start<LoginActivity>()
        a.text(R.id.et_checkcode, a.requestCode("13800000012"))
        a.click(R.id.tv_login)
        until { a.startedClass() != null }
        assertEquals(MainActivity::class.java.name, a.startedClass())
        assertEquals("multi", RxSPTool.getString(a, "appRole"))
        val main = start<MainActivity>()
        val home = main.findViewById<RecyclerView>(R.id.rv_app_role)
        until { home.adapter != null }
        // The role's module list is empty, so the role home gets an adapter that holds no items.
        assertEquals(0, home.adapter!!.itemCount)
        main.click(R.id.tv_main_tab2)
        until { main.findViewById<RecyclerView>(R.id.rv_me)?.adapter?.itemCount == 2 } // only 建议与投诉, 关于软件
    }

    @Test fun wrongSmsCodeShowsTheServersMessage() {
        val a = start<LoginActivity>()
        val code = a.requestCode()
        // Any six digits that differ from the real code, so the test cannot pass by chance when
        // the sent code happens to be 000000.
        a.text(R.id.et_checkcode, if (code == "000000") "111111" else "000000")
        a.click(R.id.tv_login)
        until { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertNull(a.startedClass())
        // A refused login leaves the token preference unset, which reads back as an empty string.
        assertEquals("", RxSPTool.getString(a, "token"))
    }

    @Test fun emptyPhoneIsRefusedBeforeAnyCall() {
        val a = start<LoginActivity>()
        a.text(R.id.et_checkcode, "123456")
        a.click(R.id.tv_login)
        // until { true } idles the looper once, so the posted toast exists before the assertion.
        until { true }
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        assertNull(a.startedClass())
        assertEquals("", RxSPTool.getString(a, "token"))
    }
}
