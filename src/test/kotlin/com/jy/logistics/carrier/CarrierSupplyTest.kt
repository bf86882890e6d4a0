/*
 * Tests the destination filter of SupplyForCarrierActivity, reached from MainActivity's
 * tv_more_goods, against robData offers in Stub.server. The test first hides older offers and
 * resets the region tree so the screen loads it. It waits for MainActivity to load organisations
 * and for the type-0 list fragment to show both seeded offers. Then it picks a province and checks
 * that the list narrows.
 */
package com.jy.logistics.carrier

import android.widget.TextView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.MainActivity
import com.jy.logistics.activity.SupplyForCarrierActivity
import com.jy.logistics.base.AppConstant
import com.jy.logistics.click
import com.jy.logistics.fragment.SupplyForCarrierFragment
import com.jy.logistics.records.Records.pick
import com.jy.logistics.start
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The carrier's 货源大厅 (SupplyForCarrierActivity), opened from the home tab's 更多货源. */
@RunWith(RobolectricTestRunner::class)
class CarrierSupplyTest {
    /**
     * startTime and endTime bracket the present, so the offer is open. Only arrivalAddress varies,
     * and that is what the filter matches.
     */
    private fun offer(id: String, arrival: String) = """{"id":"$id","shipNumber":"HY$id","shipStatus":0,"startTime":"2026-01-01 08:00:00","endTime":"2099-01-01 00:00:00","accepType":2,"unitPrice":100,
        "takeGoodstime":"2099-01-01 08:00:00","takeAddress":"甲地","arrivalAddress":"$arrival","toppingMark":"0"}"""

    @Test fun destinationFilterNarrowsTheOffers() {
        CarrierSession.login("13900053101", "c-5311", "hydt=货源大厅")
        // it.asJsonObject["id"] is a JsonElement, so interpolating it writes the id with its JSON
        // quotes; that is why the template puts none around it.
        Stub.server.records("robData").forEach { Stub.server.seed("robData", """{"id":${it.asJsonObject["id"]},"deleteMark":1}""") } // offers of an earlier test gone
        Stub.server.seed("robData", "[${offer("rd-5311", "河南省郑州市")},${offer("rd-5312", "北京市东城区")}]")
        AppConstant.options1Items = ArrayList(); AppConstant.options2Items.clear(); AppConstant.options3Items.clear() // the screen loads the region tree itself
        val m = start<MainActivity>()
        // login cleared organizeBean, so it turning non-null shows MainActivity finished loading
        // before tv_more_goods is clicked.
        until { AppConstant.organizeBean != null }
        m.click(R.id.tv_more_goods)
        val a = Robolectric.buildActivity(SupplyForCarrierActivity::class.java, shadowOf(m).nextStartedActivity).setup().get()
        // The activity holds several SupplyForCarrierFragment pages; the list checked here is the
        // one with type argument 0.
        val f = a.supportFragmentManager.fragments.filterIsInstance<SupplyForCarrierFragment>().first { it.requireArguments().getInt("type") == 0 }
        until { f.mData.map { it.shipNumber }.toSet() == setOf("HYrd-5311", "HYrd-5312") }
        // Waits until there is an area list for every province, so the tree is complete when the
        // picker opens.
        until { AppConstant.options1Items.isNotEmpty() && AppConstant.options3Items.size == AppConstant.options1Items.size }
        a.click(R.id.ll_shouhuo)
        // This is Records.pick with one argument, not CarrierSession's pick(trigger, n).
        pick(1) // 收货地 河南省 (不限 city and area)
        assertEquals("河南省", a.findViewById<TextView>(R.id.tv_end).text.toString())
        // Only rd-5311 has an arrivalAddress within 河南省.
        until { f.mData.map { it.shipNumber } == listOf("HYrd-5311") }
    }
}
