/*
 * Exercises two dialogs on the driver's 我的 tab. setUp logs in, seeds the driver's capacity, two
 * organisations and one exam paper for each, builds MainActivity and keeps the tab fragment's view
 * once it appears. The exam test fills the safety-exam dialog one choice at a time and checks that
 * each missing choice is refused. It then checks that the choices end up in the exam page URL. The
 * identity test checks the current identity shown for capacity 2 and switching to another.
 */
package com.jy.logistics.driver

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.MainActivity
import com.jy.logistics.activity.WebViewWithTitleActivity
import com.jy.logistics.click
import com.jy.logistics.fragment.MeFragmentForDriver
import com.jy.logistics.records.Records.pick
import com.jy.logistics.until
import com.jy.logistics.widget.dialog.ChangeShenFenDialog
import com.jy.logistics.widget.dialog.SafeExamSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** From the driver's 我的 tab: the safety-exam choice leading to the exam page, and the identity switch dialog. */
@RunWith(RobolectricTestRunner::class)
class DriverMeTest {
    private lateinit var c: ActivityController<MainActivity>
    private lateinit var a: MainActivity
    private lateinit var me: View

    @Before fun setUp() {
        Driver.login("13920000041", "drv-e1")
        // This second seed for drv-e1 gives it capacity 2, which the identity dialog shows as the
        // current identity.
        Stub.server.seed("drivers", """{"id":"drv-e1","capacity":2}""")
        Stub.server.seed("organizes", """[{"id":"org-e1","shortName":"一厂","fullName":"化工一厂"},{"id":"org-e2","shortName":"二厂","fullName":"化工二厂"}]""")
        // Each exam paper belongs to one of the two organisations.
        Stub.server.seed("papers", """[{"id":"pp-e1","baseOrganize":"org-e1"},{"id":"pp-e2","baseOrganize":"org-e2"}]""")
        c = Robolectric.buildActivity(MainActivity::class.java).setup()
        a = c.get()
        a.click(R.id.tv_main_tab4)
        // The fragment may not be attached at once after the tab click, so the test polls for it
        // before taking its view.
        until { a.supportFragmentManager.fragments.any { it is MeFragmentForDriver } }
        me = a.supportFragmentManager.fragments.filterIsInstance<MeFragmentForDriver>().first().requireView()
    }

    @After fun tearDown() = c.destroy().let { } // the tab fragments are kept in statics until destroyed

    @Test fun safeExamChoiceOpensTheExamPageForTheChosenOrganisationAndType() {
        me.findViewById<View>(R.id.tv_safe_exam).performClick()
        until { ShadowDialog.getLatestDialog() is SafeExamSelectDialog }
        val d = ShadowDialog.getLatestDialog()
        // Each missing choice is refused with its own toast, in the order organisation, identity,
        // business type.
        d.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("请选择组织", ShadowToast.getTextOfLatestToast())
        d.findViewById<View>(R.id.ll_select_zu_zhi).performClick()
        pick(1)
        d.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("请选择身份", ShadowToast.getTextOfLatestToast())
        d.findViewById<View>(R.id.ll_select_shen_fen).performClick()
        pick(0)
        // The business-type row becomes visible once an identity has been chosen.
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.ll_select_yewu_leixing).visibility)
        d.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("请选择业务类型", ShadowToast.getTextOfLatestToast())
        d.findViewById<View>(R.id.ll_select_yewu_leixing).performClick()
        pick(1)
        d.findViewById<View>(R.id.tv_sure).performClick()
        val i = shadowOf(a).nextStartedActivity
        assertEquals(WebViewWithTitleActivity::class.java.name, i.component!!.className)
        assertEquals("考试", i.getStringExtra("title"))
        // The picks show in the URL: organisation index 1 is org-e2, identity index 0 gives
        // ruleCode=driver, and business-type index 1 gives businessType=2.
        assertEquals("https://logistics.example/newtransport/#/pages/exam/index?baseOrganize=org-e2&ruleCode=driver&paperType=1&businessType=2", i.getStringExtra("url"))
        assertFalse(d.isShowing)
    }

    @Test fun identitySwitchShowsMyCurrentIdentityAndOffersTheOthers() {
        // Waits for the driver info with capacity 2 to load, so the dialog opens with it in place.
        until { com.jy.logistics.base.AppConstant.DRIVER_INFO?.capacity == 2 }
        me.findViewById<View>(R.id.tv_qiehuan_shenfen).performClick()
        val d: Dialog = ShadowDialog.getLatestDialog()
        assertEquals(true, d is ChangeShenFenDialog)
        assertEquals("化肥", d.findViewById<TextView>(R.id.tv_current_shenfen).text.toString())
        d.findViewById<View>(R.id.tv_select_change_shenfen).performClick()
        pick(2)
        // Index 2 in the identity list is 气体, and confirming closes the dialog.
        assertEquals("气体", d.findViewById<TextView>(R.id.tv_select_change_shenfen).text.toString())
        d.findViewById<View>(R.id.tv_sure).performClick()
        assertFalse(d.isShowing)
    }
}
