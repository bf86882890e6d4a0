/*
 * Exercises the gate guard's screen and the SaferResultActivity it opens, with users, gates and
 * waybills seeded before each test. A waybill arrives either as a scan result fed through
 * receiveResult or as a plate posted on RxBus, and either path shows the entry/exit choice dialog.
 * A choice starts SaferResultActivity, which each test builds by hand from the captured Intent
 * because Robolectric only records started activities. Submitting there writes an accessRecords
 * entry on Stub.server, which the tests read back, and each host built is destroyed after the
 * test.
 */
package com.jy.logistics.roles

import android.content.Intent
import android.widget.TextView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.SaferResultActivity
import com.jy.logistics.bean.SaferBillBean
import com.jy.logistics.activity.approle.PuHuoMenWeiActivity
import com.blankj.rxbus.RxBus
import com.google.gson.Gson
import com.jy.logistics.click
import com.jy.logistics.msg.CarNumMsg
import com.jy.logistics.text
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** 铺货门卫: a scanned waybill, the entry choice at the default gate, the manual lift. */
@RunWith(RobolectricTestRunner::class)
class GateGuardTest {

    /**
     * Holds each controller built by host(), in creation order, for close().
     */
    private val hosts = ArrayList<org.robolectric.android.controller.ActivityController<PuHuoMenWeiActivity>>()

    /**
     * Builds the host through create, start and resume with the title extra, registers its
     * controller and returns the activity.
     */
    private fun host(): PuHuoMenWeiActivity =
        Robolectric.buildActivity(PuHuoMenWeiActivity::class.java, Intent().putExtra("title", "铺货门卫")).setup().also { hosts.add(it) }.get()

    @After fun close() = hosts.forEach { it.destroy() }  // ends the RxBus subscriptions the fragment keys to its host

    /**
     * ro-u2 has 东门 (ro-g1) as its default gate and ro-u3 has none; both gates list both users, and
     * both waybills share the same sendStatus.
     */
    @Before fun seed() {
        Stub.server.seed("users", """[{"id":"ro-u2","userAccount":"13870000002","defaultAccessControl":"ro-g1","defaultAccessControlName":"东门"},
            {"id":"ro-u3","userAccount":"13870000003"}]""")
        Stub.server.seed("railings", """[{"id":"ro-g1","railing":"ro-g1","railingName":"东门","userIds":["ro-u2","ro-u3"]},
            {"id":"ro-g2","railing":"ro-g2","railingName":"西门","userIds":["ro-u2","ro-u3"]}]""")
        Stub.server.seed("shippings", """[{"id":"ro-s1","shippingNo":"RO-SH-1","archivesCarName":"豫A11111","sendStatus":2,"driverMoble":"13870000101"},
            {"id":"ro-s2","shippingNo":"RO-SH-2","archivesCarName":"豫A22222","sendStatus":2,"driverMoble":"13870000102"}]""")
    }

    /**
     * Clicks the scan entry, answers the scanner activity that click started with text as its
     * result extra, then waits for the choice dialog. Taking nextStartedActivity here consumes the
     * scanner Intent, so a later peek sees only activities started after the scan.
     */
    private fun scan(host: PuHuoMenWeiActivity, text: String) {
        host.click(R.id.ll_sao_erweima)
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivity, 999, Intent().putExtra("result", text))
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    /**
     * The user with a default gate scans RO-SH-2 and picks rl_jin; the result screen must show the
     * plate, the default gate and 进厂, and the submit must store a record for ro-s2 at ro-g1 with
     * liftingType 1.
     */
    @Test fun scannedWaybillEntersAtTheDefaultGateAndTheLiftIsRecorded() {
        Session.login("13870000002", "multi")
        val host = host()
        // Waits for the default gate to reach the header before scanning, because a choice is
        // refused while no gate is set.
        until { host.findViewById<TextView>(R.id.tv_default_menjin).text.contains("东门") }
        scan(host, "RO-SH-2")
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.rl_jin).performClick()
        // peekNextStartedActivity leaves the Intent queued, so nextStartedActivity can take it on
        // the next line.
        until { shadowOf(host).peekNextStartedActivity() != null }
        val toResult = shadowOf(host).nextStartedActivity
        assertEquals(SaferResultActivity::class.java.name, toResult.component!!.className)

        // The captured Intent is replayed into a fresh SaferResultActivity, so the screen reads
        // exactly the extras the host put.
        val result = Robolectric.buildActivity(SaferResultActivity::class.java, toResult).setup().get()
        assertEquals("豫A22222", result.findViewById<TextView>(R.id.tv_carnum).text.toString())
        assertEquals("东门", result.findViewById<TextView>(R.id.sp_door).text.toString())
        assertEquals("进厂", result.findViewById<TextView>(R.id.tv_status).text.toString())
        result.click(R.id.iv_submit)
        until { Stub.server.records("accessRecords").any { it.asJsonObject.get("logisticsDelivbillH")?.asString == "ro-s2" } }
        // last takes the newest record for ro-s2, should more than one exist.
        val rec = Stub.server.records("accessRecords").map { it.asJsonObject }.last { it.get("logisticsDelivbillH")?.asString == "ro-s2" }
        assertEquals("ro-g1", rec.get("accessId").asString)
        assertEquals("1", rec.get("liftingType").asString)
    }

    /**
     * ro-u3 has no default gate, so choosing rl_kongche gives a toast and starts nothing.
     */
    @Test fun withoutAGateTheChoiceIsRefused() {
        Session.login("13870000003", "multi")
        val host = host()
        scan(host, "RO-SH-1")
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.rl_kongche).performClick()
        until { true }
        assertEquals("请先选择门禁", ShadowToast.getTextOfLatestToast())
        // Null here means nothing was started after the scanner, whose Intent scan() already
        // consumed.
        assertNull(shadowOf(host).peekNextStartedActivity())
    }

    /**
     * The bill is built with Gson and handed straight to SaferResultActivity; it carries a waybill
     * but no gate, so the submit check is reached without the host.
     */
    @Test fun aBillWithoutAGateIsNotSubmitted() {
        Session.login("13870000002", "multi")
        val bill = Gson().fromJson("""{"delivbillHVO":{"id":"ro-s1","shippingNo":"RO-SH-1","archivesCarName":"豫A11111"},
            "liftingType":"1","vehicleState":"进厂","personMessage":"人工抬杆"}""", SaferBillBean::class.java)
        val result = Robolectric.buildActivity(SaferResultActivity::class.java, Intent().putExtra("detail", bill)).setup().get()
        result.click(R.id.iv_submit)
        until { true }
        assertEquals("缺少门禁或运单信息，无法提交", ShadowToast.getTextOfLatestToast())
        // none is also true of an empty collection, so this holds when no record was ever written.
        assertTrue(Stub.server.records("accessRecords").none { it.asJsonObject.get("logisticsDelivbillH")?.asString == "ro-s1" })
    }

    /**
     * RO-NONE matches no seeded waybill, so the lookup after choosing rl_chu ends in the server's
     * message and no screen is opened.
     */
    @Test fun anUnknownWaybillShowsTheServersMessage() {
        Session.login("13870000002", "multi")
        val host = host()
        until { host.findViewById<TextView>(R.id.tv_default_menjin).text.contains("东门") }
        scan(host, "RO-NONE")
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.rl_chu).performClick()
        until { ShadowToast.getTextOfLatestToast() == "未查询到运单信息" }
        assertNull(shadowOf(host).peekNextStartedActivity())
    }

    @Test fun aRecognisedPlateLooksTheTruckUpAndTheManualLiftIsConfirmed() {
        Session.login("13870000002", "multi")
        val host = host()
        until { host.findViewById<TextView>(R.id.tv_default_menjin).text.contains("东门") }
        // The plate photo goes to Baidu's plate OCR (an outside web service, not called here); the
        // host's dispatcher posts its answer as CarNumMsg, which is where this starts.
        RxBus.getDefault().post(CarNumMsg(""))
        // An empty plate is answered with a toast; the real plate posted next leads to the choice
        // dialog.
        until { ShadowToast.getTextOfLatestToast() == "无法识别车牌号" }
        RxBus.getDefault().post(CarNumMsg("豫A11111"))
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.rl_chu).performClick()
        until { shadowOf(host).peekNextStartedActivity() != null }
        val result = Robolectric.buildActivity(SaferResultActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("RO-SH-1", result.findViewById<TextView>(R.id.tv_ship_no).text.toString())
        assertEquals("出厂", result.findViewById<TextView>(R.id.tv_status).text.toString())
        // The remark typed here is what the record stores as liftingReason.
        result.text(R.id.et_remark, "道闸故障")
        result.click(R.id.iv_submit)
        // The confirm dialog's tv_sure appearing marks that the submit has returned, so the record
        // is read only then.
        until { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.tv_sure) != null }
        val rec = Stub.server.records("accessRecords").map { it.asJsonObject }.last { it.get("logisticsDelivbillH")?.asString == "ro-s1" }
        assertEquals("道闸故障", rec.get("liftingReason").asString)
        assertEquals("豫A11111", rec.get("accessCp").asString)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_sure).performClick()
        assertTrue(result.isFinishing)
    }
}
