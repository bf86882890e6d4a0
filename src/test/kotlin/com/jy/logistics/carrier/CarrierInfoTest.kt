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
import com.jy.logistics.start
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CarrierInfoTest {
    private fun org(carrier: String, org: String, status: Int) =
        """{"archivesCarrier":"$carrier","baseOrganize":"$org","baseOrganizeName":"厂$org","capacity":1,"examineStatus":$status,"examineMsg":"证照不清"}"""

    private fun orgs(carrier: String) = Stub.server.records("carrierOrgs").map { it.asJsonObject }.filter { it["archivesCarrier"].asString == carrier }

    private fun rowOf(rv: RecyclerView, name: String): View =
        (0 until rv.adapter!!.itemCount).map { row(rv, it) }.first { it.findViewById<TextView>(R.id.tv_name).text.toString() == name }

    @Test fun organisationsAreResubmittedAndRemoved() {
        CarrierSession.login("13900050010", "c-5010")
        Stub.server.seed("carrierOrgs", "[${org("c-5010", "oA", 0)},${org("c-5010", "oB", 1)},${org("c-5010", "oC", 2)},${org("c-50x", "oD", 2)}]")
        val a = start<CarrierInfoActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.rv_role)
        until { rv.adapter!!.itemCount == 3 && rv.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.tv_delete, R.id.tv_remove).map { rowOf(rv, "厂oA").findViewById<View>(it).visibility })
        assertEquals("原因：证照不清", rowOf(rv, "厂oB").findViewById<TextView>(R.id.tv_reason).text.toString())
        assertEquals("身份:化工", rowOf(rv, "厂oB").findViewById<TextView>(R.id.tv_shen_fen).text.toString())
        rowOf(rv, "厂oB").findViewById<View>(R.id.tv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.jy.hypt.R.id.tv_sure).performClick()
        until { orgs("c-5010").first { it["baseOrganize"].asString == "oB" }["examineStatus"].asInt == 0 && !ShadowDialog.getLatestDialog().isShowing }
        rowOf(rv, "厂oC").findViewById<View>(R.id.tv_remove).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.jy.hypt.R.id.tv_sure).performClick()
        until { rv.adapter!!.itemCount == 2 }
        assertEquals(listOf("oA", "oB"), orgs("c-5010").map { it["baseOrganize"].asString }.sorted())
        a.click(R.id.tv_add)
        assertEquals(AddCarrierRecognizeActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test fun editingOpensTheFullFormUnlessAnOrganisationIsUnderReview() {
        CarrierSession.login("13900050011", "c-5011")
        Stub.server.seed("carrierOrgs", "[${org("c-5011", "oE", 2)},${org("c-5011", "oF", 1)}]")
        val a = start<CarrierInfoActivity>()
        a.click(R.id.tv_manage)
        until { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(CarrierRecognizeActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        Stub.server.seed("carrierOrgs", org("c-5011", "oG", 0))
        a.click(R.id.tv_manage)
        until { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(CarrierRecognizeActivity2::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}
