/*
 * Covers the no-plan five-certificate screen, opened for a tractor plate, against seeded cars,
 * drivers, escorts and material classes. Each test first waits for the car's details to load, then
 * matched() picks trailer, driver, escort and category through dialogs and taps match, which pass
 * and fail both need first. A pass must save a check with certifyVerifyMark "1" and the picked
 * crew, then start the safety check for that record; a fail must save mark "0" with its reason and
 * start no activity.
 */
package com.jy.logistics.sites

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.weihua_menwei.AnQuanJianChaActivity
import com.jy.logistics.activity.weihua_menwei.NoPlanActivity
import com.jy.logistics.click
import com.jy.logistics.records.Records.pick
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeiHuaNoPlanTest {
    @Before fun setUp() {
        Site.login("13900000903", "askari_wh")
        // whn-car is the tractor opened by plate; its trailerId and two driverIds point at the
        // trailer and driver records, and its fuelType and emission name are what the screen shows
        // once loaded.
        Stub.server.seed("cars", """[{"id":"whn-car","licensePlateNo":"豫N7001","trailerId":"whn-t1","driverIds":["whn-d1","whn-d2"],"fuelType":2,
            "archivesCarEmission":"whn-e5","archivesCarEmissionName":"国五","vehicleLicenseMain":"v.jpg"},
            {"id":"whn-t1","licensePlateNo":"豫N701挂","trailerMark":"1","transportableMedia":"m1","transportableMediaName":"液化气"}]""")
        Stub.server.seed("drivers", """[{"id":"whn-d1","driverName":"周师傅","mobile":"13900007101"},{"id":"whn-d2","driverName":"郑师傅","mobile":"13900007102"}]""")
        // The two escorts give the escort dialog its two rows.
        Stub.server.seed("supercargos", """[{"id":"whn-y1","supercargoName":"吴押运","examineCode":2},{"id":"whn-y2","supercargoName":"冯押运","examineCode":2}]""")
        // pick(1) in matched() chooses whn-k2, so the saved check must carry its rmarClassPk
        // WHN-K2 rather than its id.
        Stub.server.seed("materialClasses", """[{"id":"whn-k1","rmarClassPk":"WHN-K1","rmarClassName":"酸类"},{"id":"whn-k2","rmarClassPk":"WHN-K2","rmarClassName":"碱类"}]""")
    }

    /**
     * Only the plate and display style are passed; the car's details come from the seeded records.
     */
    private fun open() = Robolectric.buildActivity(NoPlanActivity::class.java, Site.intent(NoPlanActivity::class.java,
        "licensePlateNo" to "豫N7001", "guardDisplayStyle" to "basicStyle")).setup().get()

    /** Taps [field], then picks row [row] in the choice dialog it opens once that lists [rows], and confirms. */
    private fun NoPlanActivity.choose(field: Int, rows: Int, row: Int) {
        // Kept so the wait below needs a newly shown dialog, not one left over from an earlier
        // step.
        val before = ShadowDialog.getLatestDialog()
        click(field)
        // Also waits for the expected row count, since the rows may arrive after the dialog shows.
        until { ShadowDialog.getLatestDialog().let { it !== before && it?.findViewById<RecyclerView>(R.id.rv_choice)?.adapter?.itemCount == rows } }
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<RecyclerView>(R.id.rv_choice).clickRow(row)
        // This choice dialog confirms through the app's own tv_sure, unlike the reminder and
        // reason dialogs, which use com.jy.hypt's.
        d.findViewById<TextView>(R.id.tv_sure).performClick()
    }

    private fun NoPlanActivity.shown(id: Int) = findViewById<TextView>(id).text.toString()

    /** Picks trailer, the second driver, the first escort and the second category, matches, and confirms the reminder. */
    private fun NoPlanActivity.matched() {
        // Only one trailer is seeded, so the list has one row; choosing it fills the medium field
        // from the trailer's transportableMediaName.
        choose(R.id.tv_select_guache_chepaihao, 1, 0)
        assertEquals("液化气", shown(R.id.tv_select_kela_jiezhi))
        // Row 1 of the car's two drivers is whn-d2, whose name must appear and who must end up as
        // archivesDriver.
        choose(R.id.ll_select_siji, 2, 1)
        assertEquals("郑师傅", shown(R.id.tv_siji_xingming))
        choose(R.id.ll_select_yayunyuan, 2, 0)
        click(R.id.ll_select_chanpin_dalei)
        pick(1)
        click(R.id.tv_pipei)
        // Matching ends in a reminder dialog about missing certificates, which the helper confirms
        // so the screen is left ready for pass or fail.
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_info)?.text?.contains("缺少证件") == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
    }

    @Test fun fiveCertificateCheckWithoutAPlanMatchesThePickedCrewAndPassesToTheSafetyCheck() {
        val a = open()
        // Waits for the car record to load; 国五 is the seeded archivesCarEmissionName.
        until { a.shown(R.id.tv_select_paifang_biaozhun) == "国五" }
        // The car's fuelType 2 must show as diesel.
        assertEquals("柴油", a.shown(R.id.tv_select_ranyou_leixing))
        a.click(R.id.bt_tongguo)
        assertEquals("请先匹配", ShadowToast.getTextOfLatestToast())
        a.click(R.id.tv_pipei)
        // Matching with no trailer picked is refused with a toast asking for the trailer plate.
        assertEquals("请选择挂车车牌号", ShadowToast.getTextOfLatestToast())
        a.matched()
        a.click(R.id.bt_tongguo)
        until { a.isFinishing }
        // The saved check is found by plate and pass mark; first throws, failing the test, if none
        // was saved.
        val ck = Stub.server.records("accessChecks").map { it.asJsonObject }.first { it["licensePlateNo"]?.asString == "豫N7001" && it["certifyVerifyMark"]?.asString == "1" }
        assertEquals("whn-d2", ck["archivesDriver"].asString)
        assertEquals("whn-t1", ck["trailerId"].asString)
        assertEquals("WHN-K2", ck["archivesMaterialClassification"].asString)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(AnQuanJianChaActivity::class.java.name, next.component!!.className)
        // The safety check must open for the new record by its id, with baseOrganize equal to
        // Site.ORG.
        assertEquals(ck["id"].asString, next.getStringExtra("id"))
        assertTrue(next.getStringExtra("baseOrganize") == Site.ORG)
    }

    @Test fun failingTheMatchedCheckNeedsAReasonAndClosesWithoutTheSafetyCheck() {
        val a = open()
        until { a.shown(R.id.tv_select_paifang_biaozhun) == "国五" }
        a.matched()
        a.click(R.id.bt_bu_tongguo)
        val d = ShadowDialog.getLatestDialog()
        // An empty reason only gives a toast and keeps the dialog open, so the same dialog takes
        // the reason below.
        d.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        assertEquals("请输入不通过原因", ShadowToast.getTextOfLatestToast())
        d.findViewById<EditText>(R.id.et_yuanyin).setText("证件过期")
        d.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        until { a.isFinishing }
        assertTrue(Stub.server.records("accessChecks").map { it.asJsonObject }.any {
            it["licensePlateNo"]?.asString == "豫N7001" && it["certifyVerifyMark"]?.asString == "0" && it["certifyVerifyReason"].asString == "证件过期" })
        // nextStartedActivity gives null only when no started activity is left in the queue, so
        // neither the match nor the fail started any activity.
        assertEquals(null, shadowOf(a).nextStartedActivity)
    }
}
