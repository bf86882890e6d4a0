/*
 * Drives CarrierInfoActivity and the screens it opens under Robolectric, using
 * carrier-organisation records seeded in Stub.server, and checks the stored records as well as the
 * screen. Each test logs in through CarrierSession.login, seeds records and starts an activity. It
 * then waits with until for asynchronous loads before reading rows through row, which scrolls each
 * position into view. org, orgs and held build and read the carrierOrgs records, and held reduces
 * each record to an organisation:capacity:status string so that order does not matter.
 * Confirmations go through the newest ShadowDialog and its tv_sure button.
 */
package com.jy.logistics.carrier

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.AddCarrierRecognizeActivity
import com.jy.logistics.activity.CarrierInfoActivity
import com.jy.logistics.activity.CarrierRecognizeActivity
import com.jy.logistics.activity.CarrierRecognizeActivity2
import com.jy.logistics.click
import com.jy.logistics.records.Records
import com.jy.logistics.start
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CarrierInfoTest {
    /**
     * Builds one carrierOrgs record as JSON. The display name is 厂 plus the organisation id, so
     * org("c-5010", "oB", 2, 2) shows as 厂oB. Every record carries the same examineMsg, which the
     * reason line echoes.
     */
    private fun org(carrier: String, org: String, status: Int, capacity: Int = 1) =
        """{"archivesCarrier":"$carrier","baseOrganize":"$org","baseOrganizeName":"厂$org","capacity":$capacity,"examineStatus":$status,"examineMsg":"证照不清"}"""

    /**
     * Reads the carrierOrgs records back from Stub.server and keeps only one carrier's, so links
     * seeded for other carriers, such as c-50x below, never count.
     */
    private fun orgs(carrier: String) = Stub.server.records("carrierOrgs").map { it.asJsonObject }.filter { it["archivesCarrier"].asString == carrier }

    /**
     * Sorted so the assertions do not depend on the order the records come back in; oB with
     * capacity 2 and status 2 becomes oB:2:2.
     */
    private fun held(carrier: String) = orgs(carrier).map { "${it["baseOrganize"].asString}:${it["capacity"].asInt}:${it["examineStatus"].asInt}" }.sorted()

    /**
     * One organisation can hold two rows that differ only in identity, so the match needs both the
     * display name and the 身份:化工 label. Each candidate is brought into view by row, so rows below
     * the screen are checked too. first throws if no row matches.
     */
    private fun rowOf(rv: RecyclerView, name: String): View = (0 until rv.adapter!!.itemCount).map { row(rv, it) }
        .first { it.findViewById<TextView>(R.id.tv_name).text.toString() == name && it.findViewById<TextView>(R.id.tv_shen_fen).text.toString() == "身份:化工" }

    @Test fun organisationsAreResubmittedRemovedAndAddedPerIdentity() {
        CarrierSession.login("13900050010", "c-5010")
        // Six links are seeded, but one belongs to c-50x, so the list must settle at 5 rows. oB
        // and oC each appear twice, with capacities 1 and 2.
        Stub.server.seed("carrierOrgs", "[${org("c-5010", "oA", 0)},${org("c-5010", "oB", 2, 2)},${org("c-5010", "oB", 1)},${org("c-5010", "oC", 2)}," +
            "${org("c-5010", "oC", 2, 2)},${org("c-50x", "oD", 2)}]")
        // Only oA gets an organisation record, and the add form's organisation pick later yields
        // oA.
        Stub.server.seed("organizes", """{"id":"oA","fullName":"厂oA"}""")
        val a = start<CarrierInfoActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.rv_role)
        until { rv.adapter!!.itemCount == 5 && rv.findViewHolderForAdapterPosition(0) != null }
        // A status-0 link shows neither action button.
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.tv_delete, R.id.tv_remove).map { rowOf(rv, "厂oA").findViewById<View>(it).visibility })
        // The oB row that rowOf finds is the capacity-1, status-1 link, and its reason line
        // prefixes the stored examineMsg.
        assertEquals("原因：证照不清", rowOf(rv, "厂oB").findViewById<TextView>(R.id.tv_reason).text.toString())
        assertEquals("身份:化工", rowOf(rv, "厂oB").findViewById<TextView>(R.id.tv_shen_fen).text.toString())
        // tv_delete resubmits the link rather than removing it. After confirmation the capacity-1
        // oB record goes from status 1 to 0 and stays stored, which is why held then contains
        // oB:1:0.
        rowOf(rv, "厂oB").findViewById<View>(R.id.tv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.jy.hypt.R.id.tv_sure).performClick()
        // Also waits for this dialog to close, so the next getLatestDialog call returns the new
        // confirmation and not this one.
        until { "oB:1:0" in held("c-5010") && !ShadowDialog.getLatestDialog().isShowing }
        // tv_remove deletes the link: the capacity-1 oC record disappears and the list drops from
        // 5 rows to 4.
        rowOf(rv, "厂oC").findViewById<View>(R.id.tv_remove).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.jy.hypt.R.id.tv_sure).performClick()
        until { rv.adapter!!.itemCount == 4 }
        // Worked result: oA:1:0 is untouched, oB:1:0 was resubmitted, oB:2:2 is untouched, oC:1:2
        // is gone and oC:2:2 is kept.
        assertEquals(listOf("oA:1:0", "oB:1:0", "oB:2:2", "oC:2:2"), held("c-5010"))
        a.click(R.id.tv_add)
        // nextStartedActivity takes the recorded intent off the queue. It is then replayed into a
        // real AddCarrierRecognizeActivity, so the form gets the same extras.
        val form = shadowOf(a).nextStartedActivity
        assertEquals(AddCarrierRecognizeActivity::class.java.name, form.component!!.className)
        val add = Robolectric.buildActivity(AddCarrierRecognizeActivity::class.java, form).setup().get()
        until { add.findViewById<View>(R.id.tv_choose).visibility == View.GONE }
        add.click(R.id.ll_add)
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<View>(R.id.ll_select_zu_zhi).performClick()
        // Row 0 of the organisation chooser is oA here, as the final held list shows a new oA
        // link.
        Records.pick(0)
        d.findViewById<View>(R.id.ll_select_shen_fen).performClick()
        // Row 1 of the identity chooser gives capacity 2, which produces the new oA:2:0.
        Records.pick(1)
        d.findViewById<View>(com.jy.hypt.R.id.tv_sure).performClick()
        add.click(R.id.tv_submit)
        until { add.isFinishing }
        // The new link is stored with status 0 next to the existing oA:1:0, so one organisation
        // can hold two capacities.
        assertEquals(listOf("oA:1:0", "oA:2:0", "oB:1:0", "oB:2:2", "oC:2:2"), held("c-5010"))
    }

    /**
     * While the carrier's links are all status 1 or 2, tv_manage starts CarrierRecognizeActivity.
     * Once any link is status 0, it starts CarrierRecognizeActivity2.
     */
    @Test fun editingOpensTheFullFormUnlessAnOrganisationIsUnderReview() {
        CarrierSession.login("13900050011", "c-5011")
        Stub.server.seed("carrierOrgs", "[${org("c-5011", "oE", 2)},${org("c-5011", "oF", 1)}]")
        val a = start<CarrierInfoActivity>()
        a.click(R.id.tv_manage)
        // peekNextStartedActivity leaves the intent queued. The assertion's nextStartedActivity
        // then removes it, so the second wait below ends only on the new start.
        until { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(CarrierRecognizeActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // Adds a status-0 link for oG to the carrier's existing oE and oF.
        Stub.server.seed("carrierOrgs", org("c-5011", "oG", 0))
        a.click(R.id.tv_manage)
        until { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(CarrierRecognizeActivity2::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test fun resubmittingTheFormWithoutTouchingProductsKeepsTheirCodes() {
        CarrierSession.login("13900050012", "c-5012")
        // carryingProducts holds codes, and carryingProductsName holds the matching names the form
        // displays.
        Stub.server.seed("carriers", """{"id":"c-5012","carrierName":"承运乙","contact":"联系人乙","contactPhone":"13900050012","fixedPhone":"0371-5012",
            "carryingProducts":"p1,p2","carryingProductsName":"液氨,尿素","advantageArea":"","standConstructLevelCertificate":"",
            "businessLicense":"/api/file/annexpic/y.png","businessLicenseValidity":"2020-01-01,2040-01-01","roadPermit":"/api/file/annexpic/d.png",
            "roadPermitValidity":"2020-01-01,2040-01-01","identityFront":"/api/file/annexpic/g.png","identityValidity":"2020-01-01,2040-01-01",
            "identityBack":"/api/file/annexpic/r.png","receiptArray":["/api/file/annexpic/h.png"],"transportContract":"","attorneyPower":"",
            "attorneyPowerValidity":"","transportContractSignDate":""}""")
        val a = start<CarrierRecognizeActivity>()
        until { a.findViewById<TextView>(R.id.et_name).text.toString() == "承运乙" }
        assertEquals("液氨,尿素", a.findViewById<TextView>(R.id.tv_select_chengyun_chanpin).text.toString())
        // The product chooser is not touched before submitting, so the stored codes p1,p2 must
        // come back rather than the displayed names.
        a.click(R.id.tv_submit)
        until { ShadowToast.getTextOfLatestToast() == "更新成功" }
        assertEquals("p1,p2", Stub.server.records("carriers").map { it.asJsonObject }.first { it["id"].asString == "c-5012" }["carryingProducts"].asString)
    }
}
