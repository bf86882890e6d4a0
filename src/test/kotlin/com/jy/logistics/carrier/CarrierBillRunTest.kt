/*
 * Seeds five waybills, four for the logged-in carrier and one for another carrier. It then checks
 * the three tab counts and the first tab's list. The expected counts follow sendStatus: two rows
 * at 1, one at 2 and one at 3, while the other carrier's row is not counted. The list is found by
 * searching every fragment's RecyclerView for the adapter that holds the first waybill. Then
 * dispatch is pressed and confirmed with no driver chosen.
 */
package com.jy.logistics.carrier

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.CarrierBillRunActivity
import com.jy.logistics.adapter.CarrierBillRunAdapter
import com.jy.logistics.start
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CarrierBillRunTest {
    @Test fun waybillTabsCountAndListTheCarriersOwnWaybills() {
        CarrierSession.login("13900050013", "c-5013")
        val rows = listOf("S5131" to "c-5013:1", "S5132" to "c-5013:1", "S5133" to "c-5013:2", "S5134" to "c-5013:3", "S5135" to "c-513x:1")
            .joinToString(",") { (no, cs) -> """{"shippingNo":"$no","archivesCarrier":"${cs.substringBefore(':')}","sendStatus":${cs.substringAfter(':')},"companySubsidyPrice":0}""" }
        Stub.server.seed("shippings", "[$rows]")
        val a = start<CarrierBillRunActivity>()
        val tabs = a.findViewById<TabLayout>(R.id.tab_layout)
        until { tabs.getTabAt(0)!!.text.toString() == "未派运单（2）" }
        assertEquals("已派运单（1）", tabs.getTabAt(1)!!.text.toString())
        assertEquals("完成运单（1）", tabs.getTabAt(2)!!.text.toString())
        var shown: List<String> = emptyList()
        until {
            // shown is assigned inside the wait, so the list that ended it is the one asserted; it
            // stays empty until some adapter holds S5131.
            shown = a.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rclView)?.adapter as? CarrierBillRunAdapter }
                .map { ad -> ad.data.map { it.shippingNo } }.firstOrNull { "S5131" in it } ?: emptyList()
            shown.isNotEmpty()
        }
        assertEquals(listOf("S5131", "S5132"), shown)
        val rv = a.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rclView) }
            .first { (it.adapter as CarrierBillRunAdapter).data.any { d -> d.shippingNo == "S5131" } }
        row(rv, 0).findViewById<View>(R.id.tv_control).performClick() // 派车
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick() // nothing picked
        assertEquals("请选择指派司机", ShadowToast.getTextOfLatestToast())
    }
}
