/*
 * Opens ModifyDriverActivity with the extras built by open and checks it against seeded driver and
 * bank records. In add mode a submit without the ID photo is refused. In update mode the form is
 * filled from the server, and the name field is disabled only for the record whose examineCode is
 * 2. The bank test follows the form to ChooseBankSecondActivity, pages and searches there, picks a
 * row, and expects the branch name back on the form. The last test reaches the form from
 * MainActivity's second tab, where driver certification is refused until a supercargo record
 * exists.
 */
package com.jy.logistics.records

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.ChooseBankSecondActivity
import com.jy.logistics.activity.MainActivity
import com.jy.logistics.activity.info_for_driver.ModifyDriverActivity
import com.jy.logistics.click
import com.jy.logistics.fragment.MeFragmentForYaYunYuan
import com.jy.logistics.shared.row
import com.jy.logistics.until
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ModifyDriverTest {
    /** The extras DriverDetailActivity / MeFragmentForDriver pass. */
    private fun open(operateType: String, shenFen: String, driverId: String): ModifyDriverActivity {
        // role is always "siji" and title is fixed; add tests pass an empty driverId.
        val i = Intent(RuntimeEnvironment.getApplication(), ModifyDriverActivity::class.java)
            .putExtra("role", "siji").putExtra("selectedShenFen", shenFen).putExtra("operateType", operateType)
            .putExtra("driverId", driverId).putExtra("title", "司机认证")
        // setup() takes the activity through create, start and resume, so its views and first
        // requests exist before the test touches them.
        return Robolectric.buildActivity(ModifyDriverActivity::class.java, i).setup().get()
    }

    @Test fun addRefusesASubmitWithoutTheIdPhoto() {
        // Login type 1 means a driver. With no photo chosen, the first check to fail is the
        // ID-photo one; the until waits for any toast before its text is compared.
        Records.login("13800080003", 1, "r-d-0003")
        val a = open("add", "化肥", "")
        a.click(R.id.tv_driver_submit)
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请上传身份证人像页照片", ShadowToast.getTextOfLatestToast())
    }

    @Test fun updateLoadsTheDriverAndLocksItOnceApproved() {
        Records.login("13800080061", 2, "r-c-0061")
        // r-d-0061 has examineCode 2 and r-d-0062 has 1. identityNo and mobile reuse the last four
        // characters of the id, e.g. r-d-0061 gives 410000199001010061 and 13800080061.
        for ((id, code) in listOf("r-d-0061" to 2, "r-d-0062" to 1)) Stub.server.seed("drivers", """{"id":"$id","driverName":"司机$id",
            "identityNo":"41000019900101${id.takeLast(4)}","mobile":"1380008${id.takeLast(4)}","capacity":2,"driverType":1,"gender":1,"endless":0,
            "identityNoValidity":"2020-01-01,2040-01-01","licenseNoEndless":0,"effectiveDate":"2020-01-01,2030-01-01","examineCode":$code,
            "identityFront":"/api/file/annexpic/f.png","identityBack":"/api/file/annexpic/b.png","licensePhoto":"","bankPhoto":"","qualificationCertificate":"","dangerDriverPermitPic":"","bank":"r-b-1","bankName":"郑州分行1"}""")
        val locked = open("update", "", "r-d-0061")
        val name = locked.findViewById<EditText>(R.id.et_xingming)
        until { name.text.toString() == "司机r-d-0061" }
        // The stored capacity 2 and driverType 1 must be shown as these two labels.
        assertEquals("化肥" to "外部", locked.findViewById<TextView>(R.id.tv_siji_shenfen).text.toString() to locked.findViewById<TextView>(R.id.tv_leixing).text.toString())
        // The approved record (examineCode 2) leaves the name field disabled.
        assertFalse(name.isEnabled)
        val open = open("update", "", "r-d-0062")
        until { open.findViewById<EditText>(R.id.et_xingming).text.toString() == "司机r-d-0062" }
        // examineCode 1 keeps the same field editable.
        assertTrue(open.findViewById<EditText>(R.id.et_xingming).isEnabled)
    }

    @Test fun updateShowsTheStoredSoleTraderFlagNotTheGender() {
        Records.login("13800080063", 2, "r-c-0063")
        // gender 1 and taxRegistrationNeed 0 are both set, so the expected pair "男"/"否" tells the
        // two rows apart.
        Stub.server.seed("drivers", """{"id":"r-d-0063","driverName":"司机r-d-0063","identityNo":"410000199001010063","mobile":"13800080063","capacity":2,
            "driverType":1,"gender":1,"taxRegistrationNeed":0,"endless":0,"identityNoValidity":"2020-01-01,2040-01-01","licenseNoEndless":0,"effectiveDate":"2020-01-01,2030-01-01",
            "examineCode":1,"identityFront":"/api/file/annexpic/f.png","identityBack":"/api/file/annexpic/b.png","licensePhoto":"","bankPhoto":"","qualificationCertificate":"","dangerDriverPermitPic":""}""")
        val a = open("update", "", "r-d-0063")
        until { a.findViewById<EditText>(R.id.et_xingming).text.toString() == "司机r-d-0063" }
        assertEquals("男" to "否", a.findViewById<TextView>(R.id.tv_xingbie).text.toString() to a.findViewById<TextView>(R.id.tv_is_getihu_siji).text.toString())
    }

    @Test fun theBankBranchIsSearchedPagedAndPostedBackToTheForm() {
        Records.login("13800080071", 1, "r-d-0071")
        // Seven enabled banks are seeded, and only r-b-7 has the search term in its name.
        for (i in 1..7) Stub.server.seed("banks", """{"id":"r-b-$i","banPk":"r-b-$i","banName":"${if (i == 7) "开封" else "郑州"}分行$i","enabledMark":1}""")
        val form = open("add", "化肥", "")
        form.click(R.id.ll_select_kaihuhang_mingcheng)
        val i = shadowOf(form).nextStartedActivity
        assertEquals(ChooseBankSecondActivity::class.java.name, i.component!!.className)
        val banks = Robolectric.buildActivity(ChooseBankSecondActivity::class.java, i).setup().get()
        val list = banks.findViewById<RecyclerView>(R.id.rclView)
        // The first page shows five of the seven banks.
        until { list.adapter?.itemCount == 5 }
        banks.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        // Advances the main looper's clock three seconds so the work queued by autoLoadMore can
        // run and bring in the remaining two.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        until { list.adapter?.itemCount == 7 }
        banks.findViewById<EditText>(R.id.et_search).setText("开封")
        banks.click(R.id.tv_search)
        // The search narrows the list to r-b-7 alone.
        until { list.adapter?.itemCount == 1 }
        list.row(0).performClick()
        // Tapping the row finishes the picker, and the form must then show r-b-7's banName.
        assertTrue(banks.isFinishing)
        until { form.findViewById<TextView>(R.id.tv_kaihuhang_mingcheng).text.toString() == "开封分行7" }
    }

    @Test fun theEscortsMeTabOpensTheFormForItsRecordAndRefusesDriverCertificationBefore() {
        // Type 5 is logged in with an empty identity.
        Records.login("13800080111", 5, "")
        val m = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        m.click(R.id.tv_main_tab2)
        var me: MeFragmentForYaYunYuan? = null
        // Stores the visible MeFragmentForYaYunYuan in me as part of the wait condition.
        until { m.supportFragmentManager.fragments.filterIsInstance<MeFragmentForYaYunYuan>().firstOrNull { it.isVisible }.also { me = it } != null }
        // Clicks the given row, then polls until the next started activity is
        // ModifyDriverActivity. nextStartedActivity removes each intent it returns, so other
        // intents are dropped along the way.
        fun form(row: Int): Intent {
            me!!.requireView().findViewById<android.view.View>(row).performClick()
            var i: Intent? = null
            until { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { i = it }?.component?.className == ModifyDriverActivity::class.java.name }
            return i!!
        }
        // No supercargo record exists yet, so driver certification is refused with a toast.
        me!!.requireView().findViewById<android.view.View>(R.id.rl_siji_renzheng).performClick()
        until { ShadowToast.getTextOfLatestToast() == "请先进行押运员认证" }
        // The escort row opens the form in add mode with no yaYunYuanId.
        assertEquals("add" to null, form(R.id.rl_yayunyuan_renzheng).let { it.getStringExtra("operateType") to it.getStringExtra("yaYunYuanId") })
        // This record shares the logged-in phone and has examineCode 1.
        Stub.server.seed("supercargos", """{"id":"r-s-0111","supercargoName":"押运员庚","phone":"13800080111","examineCode":1}""")
        // With that record present, the driver-certification row opens the form in update mode for
        // r-s-0111.
        assertEquals("update" to "r-s-0111", form(R.id.rl_siji_renzheng).let { it.getStringExtra("operateType") to it.getStringExtra("yaYunYuanId") })
    }
}
