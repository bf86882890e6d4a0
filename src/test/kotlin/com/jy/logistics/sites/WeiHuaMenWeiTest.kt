/*
 * Drives the hazardous-goods gate screens under Robolectric, using records seeded on Stub.server,
 * and checks what the screens save and start. setUp logs in and seeds two inspection items.
 * safetyCheck opens the safety check for an access-check record that each test seeds itself; the
 * tests tap through it, then read the record back for its pass or fail marks. scanAtTheGate feeds
 * a waybill number into the gate screen, and the scan test confirms the reminder that follows
 * before following the planned five-certificate screen it starts.
 */
package com.jy.logistics.sites

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.weihua_menwei.AnQuanJianChaActivity
import com.jy.logistics.activity.weihua_menwei.HavePlanActivity
import com.jy.logistics.activity.approle.WeiHuaMenWeiActivity
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import com.jy.logistics.text
import com.jy.logistics.click
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeiHuaMenWeiTest {
    @Before fun setUp() {
        Site.login("13900000901", "askari_wh")
        // Both items carry the organisation and material class that safetyCheck passes in, which
        // is why the first test waits for exactly two rows.
        Stub.server.seed("inspectionItems", """[{"id":"wh-i1","insName":"灭火器","baseOrganize":"wh-org","insClassCode":"01001"},
            {"id":"wh-i2","insName":"静电带","baseOrganize":"wh-org","insClassCode":"01001"}]""")
    }

    /**
     * The check opens with the record's own lastModifyTime, read back after the test seeded it,
     * and with the organisation and class of the setUp items; setup() takes the activity through
     * create, start and resume.
     */
    private fun safetyCheck(check: String) = Robolectric.buildActivity(AnQuanJianChaActivity::class.java, Site.intent(AnQuanJianChaActivity::class.java,
        "id" to check, "lastModifyTime" to Site.rec("accessChecks", check)["lastModifyTime"].asString, "baseOrganize" to "wh-org",
        "archivesMaterialClassification" to "01001", "businessType" to 1)).setup().get()

    /**
     * Advances Robolectric's main looper by the given time, running the tasks posted on it that
     * fall due within that time.
     */
    private fun idleFor(d: java.time.Duration) = shadowOf(Looper.getMainLooper()).idleFor(d)

    private fun AnQuanJianChaActivity.list() = findViewById<RecyclerView>(R.id.rv_weihua_jiancha)

    @Test fun safetyCheckPassesOnlyWithEveryItemTickedAndAHeadcount() {
        Stub.server.seed("accessChecks", """{"id":"wh-c1","licensePlateNo":"豫G90001"}""")
        val a = safetyCheck("wh-c1")
        // The rows appear only once the items have loaded, so the taps wait for both.
        until { a.list().adapter?.itemCount == 2 }
        a.list().clickRow(0)
        // With only one of the two rows ticked, pass is refused with a toast asking for every item
        // to be checked.
        a.click(R.id.bt_tongguo)
        assertEquals("请检查所有检查项", ShadowToast.getTextOfLatestToast())
        a.list().clickRow(1)
        // Lets 3 s of main-looper time pass so delayed work from the previous tap has run before
        // the next tap.
        idleFor(java.time.Duration.ofSeconds(3))
        a.click(R.id.bt_tongguo)
        assertEquals("请输入本车进厂人数", ShadowToast.getTextOfLatestToast())
        // The headcount 3 entered here is what the saved record must carry as enterFactorNumber.
        a.text(R.id.et_input_benche_jinchang_renshu, "3")
        idleFor(java.time.Duration.ofSeconds(3))
        a.click(R.id.bt_tongguo)
        until { a.isFinishing }
        val c = Site.rec("accessChecks", "wh-c1")
        // secureCheckMark is stored as text: "1" after a pass here, "0" after a fail in the next
        // test.
        assertEquals("1", c["secureCheckMark"].asString)
        assertEquals("3", c["enterFactorNumber"].asString)
    }

    @Test fun safetyCheckFailNeedsAReason() {
        Stub.server.seed("accessChecks", """{"id":"wh-c2","licensePlateNo":"豫G90002"}""")
        val a = safetyCheck("wh-c2")
        a.click(R.id.bt_bu_tongguo)
        val d = ShadowDialog.getLatestDialog()
        // Confirming with the reason box empty only shows a toast and leaves the dialog open, so
        // the same dialog is reused below.
        d.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        assertEquals("请输入不通过原因", ShadowToast.getTextOfLatestToast())
        d.findViewById<EditText>(R.id.et_yuanyin).setText("无静电带")
        d.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        until { a.isFinishing }
        val c = Site.rec("accessChecks", "wh-c2")
        assertEquals("0", c["secureCheckMark"].asString)
        assertEquals("无静电带", c["secureCheckReason"].asString)
        assertTrue(!d.isShowing)
    }

    /**
     * Returns the gate screen right after the fake scan; it does not wait for what the screen does
     * with the number.
     */
    private fun scanAtTheGate(shipNo: String): WeiHuaMenWeiActivity {
        val a = Robolectric.buildActivity(WeiHuaMenWeiActivity::class.java, Site.intent(WeiHuaMenWeiActivity::class.java, "title" to "维华门卫")).setup().get()
        a.click(R.id.ll_sao_erweima)
        val scan = shadowOf(a).nextStartedActivityForResult
        // Tapping the scan row must start an activity for result with request code 123.
        assertEquals(123, scan.requestCode)
        // Answers that request in place of the scanner, with the waybill number in the "result"
        // extra and result code 999; the later steps depend on the screen accepting this answer.
        shadowOf(a).receiveResult(scan.intent, 999, Intent().putExtra("result", shipNo))
        return a
    }

    @Test fun scannedWaybillWithAPlanOpensTheFiveCertificateCheckAfterTheReminder() {
        Stub.server.seed("drivers", """{"id":"wh-dr1","driverName":"王师傅","licensePhoto":"l.jpg"}""")
        // wh-s2 also has sendStatus 2 and businessType 1, so only the scanned number WH0001
        // separates the two; wh-s1 alone carries a driver, car, escort, organisation and class.
        Stub.server.seed("shippings", """[{"id":"wh-s1","shippingNo":"WH0001","licensePlateNo":"豫G90011","sendStatus":2,"archivesDriver":"wh-dr1","businessType":1,
            "baseOrganize":"wh-org","archivesCar":"wh-car1","archivesSupercargo":"wh-sc1","archivesMaterialClassification":"01001"},
            {"id":"wh-s2","shippingNo":"WH0002","licensePlateNo":"豫G90012","sendStatus":2,"businessType":1}]""")
        val a = scanAtTheGate("WH0001")
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The scan must have created an access-check record linked to wh-s1 through
        // logisticsDelivbillH; first throws, failing the test, if there is none, and the reminder
        // text is read from that record.
        assertTrue(Site.rec("accessChecks", Stub.server.records("accessChecks").map { it.asJsonObject }
            .first { it["logisticsDelivbillH"]?.asString == "wh-s1" }["id"].asString)["reminderMessage"].asString.contains("危货驾驶证"))
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        // Confirming the reminder must start the planned screen with the scanned waybill's number
        // and business type.
        val next = shadowOf(a).nextStartedActivity
        assertEquals(HavePlanActivity::class.java.name, next.component!!.className)
        assertEquals("WH0001", next.getStringExtra("shippingNo"))
        assertEquals(1, next.getIntExtra("businessType", 0))
        assertEquals("basicStyle", next.getStringExtra("guardDisplayStyle"))  // the material's style, by default
        // Builds the planned screen from the exact intent the gate screen started, so it sees the
        // same extras.
        val plan = Robolectric.buildActivity(HavePlanActivity::class.java, next).setup().get()
        val cards = plan.findViewById<RecyclerView>(R.id.rv_have_plan)
        // Five certificate cards are expected, and the card at index 2 must be the hazardous-goods
        // driver's certificate.
        until { cards.adapter?.itemCount == 5 }
        assertEquals("危驾证", cards.rowText(2, R.id.tv_text))
    }
}
