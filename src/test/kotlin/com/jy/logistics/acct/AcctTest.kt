/*
 * Logs seeded users in through the real login screen against the stub server and checks where each
 * role lands and which MainActivity tabs it sees. It then walks the account screens around login:
 * forgotten account, the ID-card check on a new device, the first-login role choice, a phone
 * change and carrier registration. Nothing is launched by hand: next() takes the intent some
 * activity started, and open() builds that activity from it with its extras. This way each step
 * follows the app's own navigation. At the end of several tests, the server's records are read
 * back to check what the screens wrote.
 */
package com.jy.logistics.acct

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.FragmentActivity
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.IdCardLoginActivity
import com.jy.logistics.activity.LoginActivity
import com.jy.logistics.activity.LoginGetAccountActivity
import com.jy.logistics.activity.MainActivity
import com.jy.logistics.activity.ModifyMobileActivity
import com.jy.logistics.activity.ModifyMobileSecondActivity
import com.jy.logistics.activity.RoleRecognizeActivity
import com.jy.logistics.activity.info_for_driver.ModifyDriverActivity
import com.jy.logistics.click
import com.jy.logistics.records.Records
import com.jy.logistics.records.Records.pick
import com.jy.logistics.fragment.HomeFragmentForAppRole
import com.jy.logistics.fragment.HomeFragmentForCarrier
import com.jy.logistics.fragment.HomeFragmentForDriver
import com.jy.logistics.fragment.MeFragmentForDriver
import com.jy.logistics.fragment.MeFragmentForYaYunYuan
import com.jy.logistics.text
import com.jy.logistics.until
import com.vondear.rxtool.RxSPTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Login routes each role to MainActivity's tabs, and the account screens around login. */
@RunWith(RobolectricTestRunner::class)
class AcctTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each test seeds its own records; setUp only points the app at the server and turns the
     * captcha off.
     */
    @Before fun setUp() {
        Stub.pointApp()
        Stub.server.captchaOnOff(false)
    }

    /** The next screen started (by any activity), waiting for network answers. */
    private fun next(): Intent {
        var i: Intent? = null
        // nextStartedActivity removes the intent it returns, so successive next() calls yield
        // successive starts rather than the same one again.
        until { shadowOf(app).nextStartedActivity.also { i = it } != null }
        return i!!
    }

    /**
     * The class comes from the intent's component name; the cast is unchecked, so a wrong type
     * argument only fails where the result is used.
     */
    private fun <A : Activity> open(i: Intent): A =
        @Suppress("UNCHECKED_CAST") (Robolectric.buildActivity(Class.forName(i.component!!.className) as Class<A>, i).setup().get())

    /** Types [phone] and the SMS code the stand-in sent to it into the login screen and logs in. */
    private fun LoginActivity.login(phone: String) {
        text(R.id.et_phone, phone)
        click(R.id.tv_get_code)
        var code: String? = null
        // Waits for any stored code, not a newer one, since each test here logs in with its own
        // phone number.
        until { Stub.server.sms(phone).also { code = it } != null }
        text(R.id.et_checkcode, code!!)
        click(R.id.tv_login)
    }

    /**
     * Keeps only the tabs that are shown, in tab order, so a role with fewer tabs yields a shorter
     * list.
     */
    private fun MainActivity.tabs() = listOf(R.id.tv_main_tab1, R.id.tv_main_tab2, R.id.tv_main_tab3, R.id.tv_main_tab4)
        .map { findViewById<TextView>(it) }.filter { it.isShown }.map { it.text.toString() }

    /**
     * Throws if no fragment is visible; when several are visible, the first in the manager's list
     * wins.
     */
    private fun FragmentActivity.shown() = supportFragmentManager.fragments.first { it.isVisible }.javaClass

    /** Logs a seeded user in from the login screen and returns the MainActivity it lands in. */
    private fun landInMain(user: String): MainActivity {
        Stub.server.seed("users", user)
        // The phone is read out of the seeded JSON, so user must hold a quoted all-digit
        // userAccount or the !! fails.
        val phone = Regex("\"userAccount\":\"(\\d+)\"").find(user)!!.groupValues[1]
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().login(phone)
        val i = next()
        assertEquals(MainActivity::class.java.name, i.component!!.className)
        return open(i)
    }

    @Test fun driverLandsOnHomeSupplyMessagesAndMe() {
        val m = landInMain("""{"userAccount":"13900060001","identityTyp":1,"identity":"acct-d1"}""")
        // A driver's tab text may carry a bracketed count, so only the part before '(' is
        // compared.
        assertEquals(listOf("首页", "货源", "消息", "我的"), m.tabs().map { it.substringBefore('(') })
        assertEquals(HomeFragmentForDriver::class.java, m.shown())
        m.click(R.id.tv_main_tab4)
        until { m.shown() == MeFragmentForDriver::class.java }
    }

    @Test fun escortLandsOnHomeAndEscortMe() {
        Stub.server.seed("supercargos", """{"id":"acct-s1","name":"押运员甲","phone":"13900060002","examineCode":2}""")
        val m = landInMain("""{"userAccount":"13900060002","identityTyp":5,"identity":"acct-s1"}""")
        assertEquals(listOf("首页", "我的"), m.tabs())
        assertEquals(HomeFragmentForDriver::class.java, m.shown())
        m.click(R.id.tv_main_tab2)
        until { m.shown() == MeFragmentForYaYunYuan::class.java }
    }

    @Test fun carrierLandsOnHomeOfficeAndMe() {
        Stub.server.seed("carriers", """{"id":"acct-c1","carrierName":"甲承运商","contactPhone":"13900060003","examineCode":2}""")
        val m = landInMain("""{"userAccount":"13900060003","identityTyp":2,"identity":"acct-c1"}""")
        assertEquals(listOf("首页", "工作台", "我的"), m.tabs())
        assertEquals(HomeFragmentForCarrier::class.java, m.shown())
    }

    @Test fun appRoleAccountWithTwoRolesLandsOnTheRoleHub() {
        Stub.server.seed("menus", """[{"id":"acct-m0","parentId":"0","enCode":"appRole","fullName":"应用角色","sortCode":1},
            {"id":"acct-m1","parentId":"acct-m0","enCode":"askari_ph","fullName":"铺货门卫","sortCode":2},
            {"id":"acct-m2","parentId":"acct-m0","enCode":"LKDock","fullName":"装卸口叫号","sortCode":3}]""")
        Stub.server.seed("roles", """{"id":"acct-r1","fullName":"应用角色","enCode":"appRole","module":["acct-m1","acct-m2"]}""")
        val m = landInMain("""{"userAccount":"13900060004","identityTyp":0,"identity":"","roleIds":["acct-r1"]}""")
        assertEquals("multi", RxSPTool.getString(m, "appRole"))
        assertEquals(listOf("首页", "我的"), m.tabs())
        assertEquals(HomeFragmentForAppRole::class.java, m.shown())
        Robolectric.buildActivity(LoginActivity::class.java).setup() // reopening the app with the session kept
        // Opening LoginActivity again with the stored session starts MainActivity without another
        // login.
        assertEquals(MainActivity::class.java.name, next().component!!.className)
    }

    @Test fun forgottenAccountReturnsThePhoneBoundToTheIdNumber() {
        Stub.server.seed("users", """{"userAccount":"13900060005","identityTyp":1,"identityNo":"410101199001010055"}""")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.tv_forget_account)
        val started = shadowOf(login).nextStartedActivityForResult
        assertEquals(10086, started.requestCode)
        val i = started.intent
        val a = open<LoginGetAccountActivity>(i)
        // One digit short, so the screen refuses the number with a toast before any call; that is
        // why the next line reads the toast without waiting.
        a.text(R.id.et_id_card, "41010119900101005")
        a.click(R.id.tv_get_account)
        assertEquals("身份证号应为18位", ShadowToast.getTextOfLatestToast())
        a.text(R.id.et_id_card, "410101199001010055")
        a.click(R.id.tv_get_account)
        // The lookup answers off the main thread; the screen finishes after setting a result that
        // holds the bound phone.
        until { a.isFinishing }
        val result = shadowOf(a).resultIntent
        assertEquals("13900060005", result.getStringExtra("mobilePhone"))
        // Hands that result back to the login screen, which fills its phone field from it.
        shadowOf(login).receiveResult(i, Activity.RESULT_OK, result)
        assertEquals("13900060005", login.findViewById<EditText>(R.id.et_phone).text.toString())
    }

    @Test fun loginOnANewDeviceGoesThroughTheIdCardStep() {
        Stub.server.seed("menus", """[{"id":"acct-m5","parentId":"0","enCode":"appRole","fullName":"应用角色","sortCode":1},
            {"id":"acct-m6","parentId":"acct-m5","enCode":"LKDock","fullName":"装卸口叫号","sortCode":2}]""")
        Stub.server.seed("roles", """{"id":"acct-r6","fullName":"应用角色","enCode":"appRole","module":["acct-m6"]}""")
        Stub.server.seed("users", """{"userAccount":"13900060006","identityTyp":0,"identity":"","roleIds":["acct-r6"],
            "identityNo":"410101199001010066","deviceToken":"other-device"}""")
        // The seeded user's deviceToken differs from this one, and login then starts
        // IdCardLoginActivity with the phone as an extra.
        RxSPTool.putString(app, "devicetoken", "this-device")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.login("13900060006")
        val i = next()
        assertEquals(IdCardLoginActivity::class.java.name, i.component!!.className)
        assertEquals("13900060006", i.getStringExtra("phone"))
        val a = open<IdCardLoginActivity>(i)
        // A number that differs from the seeded identityNo: a reminder dialog shows and no token
        // is stored.
        a.text(R.id.et_id_card, "410101199001010099")
        a.click(R.id.tv_login)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_remind_text).text.contains("身份证号"))
        assertEquals("", RxSPTool.getString(a, "token"))
        a.text(R.id.et_id_card, "410101199001010066")
        a.click(R.id.tv_login)
        until { a.isFinishing }
        // Passes the ID-card screen's result code and intent back to login, which then starts
        // MainActivity.
        shadowOf(login).receiveResult(i, shadowOf(a).resultCode, shadowOf(a).resultIntent)
        assertEquals(MainActivity::class.java.name, next().component!!.className)
        // With one granted menu, appRole holds that menu's enCode; the two-menu account in
        // appRoleAccountWithTwoRolesLandsOnTheRoleHub stores multi instead.
        assertEquals("LKDock", RxSPTool.getString(a, "appRole"))
        assertTrue(RxSPTool.getString(a, "token").isNotEmpty())
    }

    @Test fun firstLoginPicksDriverAndBrowsesFirst() {
        // The phone has no seeded user, and login leads to RoleRecognizeActivity, as asserted
        // below.
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().login("13900060007")
        val i = next()
        assertEquals(RoleRecognizeActivity::class.java.name, i.component!!.className)
        val a = open<RoleRecognizeActivity>(i)
        val spinner = a.findViewById<AppCompatSpinner>(R.id.sp_down)
        until { spinner.adapter != null }
        spinner.setSelection(2)
        // Idles the looper once so the spinner selection is delivered before the button is
        // clicked.
        until { true }
        a.click(R.id.tv_go_home)
        assertEquals(MainActivity::class.java.name, next().component!!.className)
        assertEquals(1, RxSPTool.getInt(a, "identityType"))
        // Reads the user record back from the server to check the chosen identity type was saved
        // there as well as locally.
        assertEquals(1, Stub.server.records("users").first { it.asJsonObject["userAccount"].asString == "13900060007" }
            .asJsonObject["identityTyp"].asInt)
    }

    @Test fun firstLoginCertifiesAsAChemicalDriver() {
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().login("13900060010")
        val a = open<RoleRecognizeActivity>(next())
        val spinner = a.findViewById<AppCompatSpinner>(R.id.sp_down)
        until { spinner.adapter != null }
        spinner.setSelection(2)
        until { true }
        a.click(R.id.tv_go_recognize)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val d = ShadowDialog.getLatestDialog()
        // rb_center is the option whose result shows on the form as the driver kind asserted
        // below.
        d.findViewById<RadioButton>(R.id.rb_center).performClick()
        d.findViewById<View>(R.id.tv_sure).performClick()
        val form = open<ModifyDriverActivity>(next()) // on top of MainActivity
        assertEquals("化工", form.findViewById<TextView>(R.id.tv_siji_shenfen).text.toString())
        assertEquals(4, form.findViewById<RecyclerView>(R.id.rv_driver_modify_grid).adapter!!.itemCount) // 化工 driver: ID ×2, licence, 危驶证
    }

    @Test fun changingThePhoneLogsOut() {
        Stub.server.seed("drivers", """{"id":"acct-d8","name":"司机乙","mobile":"13900060008","examineCode":2}""")
        val m = landInMain("""{"userAccount":"13900060008","identityTyp":1,"identity":"acct-d8"}""")
        m.click(R.id.tv_main_tab4)
        until { m.shown() == MeFragmentForDriver::class.java }
        m.click(R.id.me_driver_modify_phone)
        val first = open<ModifyMobileActivity>(next())
        // A seven-digit number is refused locally with a toast, and no screen is opened.
        first.text(R.id.et_phone, "1390006")
        first.click(R.id.tv_next)
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast())
        first.text(R.id.et_phone, "13900060018")
        first.click(R.id.tv_next)
        val second = open<ModifyMobileSecondActivity>(next())
        var code: String? = null
        until { Stub.server.sms("13900060018").also { code = it } != null }
        // Filling the code field is enough: no submit click follows, yet the next start is
        // LoginActivity and the token is cleared.
        second.text(R.id.verCode_black, code!!)
        assertEquals(LoginActivity::class.java.name, next().component!!.className)
        assertEquals("", RxSPTool.getString(app, "token"))
        // The driver record on the server now carries the new mobile.
        assertEquals("13900060018", Stub.server.records("drivers").first { it.asJsonObject["id"].asString == "acct-d8" }
            .asJsonObject["mobile"].asString)
    }

    @Test fun firstLoginRegistersACarrier() {
        // Two organizations to choose from; the binding asserted at the end is with the second
        // one.
        for ((id, name) in listOf("acct-o1" to "甲工厂", "acct-o2" to "乙工厂")) Stub.server.seed("organizes", """{"id":"$id","fullName":"$name"}""")
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().login("13900060009")
        val a = open<RoleRecognizeActivity>(next())
        until { a.findViewById<AppCompatSpinner>(R.id.sp_down).adapter != null }
        a.text(R.id.et_chengyunshang_name, "丙承运商")
        a.text(R.id.et_lianxiren, "张三")
        a.text(R.id.et_lianxi_fangshi, "0373-5550009")
        a.click(R.id.ll_add)
        val org = ShadowDialog.getLatestDialog()
        org.findViewById<View>(R.id.tv_sure).performClick()
        // Confirming before any organization is picked is refused with a toast.
        assertEquals("请选择认证组织", ShadowToast.getTextOfLatestToast())
        org.findViewById<View>(R.id.ll_select_zu_zhi).performClick()
        pick(1)
        org.findViewById<View>(R.id.ll_select_shen_fen).performClick()
        pick(1)
        org.findViewById<View>(R.id.tv_sure).performClick()
        a.click(R.id.tv_start_yingye)
        pick()
        a.click(R.id.tv_end_yingye)
        pick()
        a.click(R.id.iv_yingye)
        Records.albumPhoto(a, "licence.png")
        // Clears the toast and clicks submit, retrying for as long as each click still produces a
        // toast.
        until { ShadowToast.reset(); a.click(R.id.tv_submit); ShadowToast.getTextOfLatestToast() == null }
        until { shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name } // after the album's
        val carrier = Stub.server.records("carriers").map { it.asJsonObject }.first { it["carrierName"].asString == "丙承运商" }
        // The licence field holds a server file path, which shows the photo upload finished before
        // the record was saved.
        assertTrue(carrier["businessLicense"].asString.startsWith("/api/file/annexpic/"))
        // single requires exactly one organization binding for the new carrier.
        val bound = Stub.server.records("carrierOrgs").map { it.asJsonObject }.single { it["archivesCarrier"] == carrier["id"] }
        assertEquals("acct-o2" to "2", bound["baseOrganize"].asString to bound["capacity"].asString)
        // Locally the account now has identity type 2, the same identityTyp the seeded carrier in
        // carrierLandsOnHomeOfficeAndMe uses.
        assertEquals(2, RxSPTool.getInt(a, "identityType"))
    }
}
