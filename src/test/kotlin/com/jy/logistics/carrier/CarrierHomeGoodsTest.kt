/*
 * Checks the carrier home's goods list with two goods that differ only in id and endTime, one far
 * in the future and one in the past. The past one's quote button must toast and open nothing,
 * while the future one's button opens the quote screen. Tapping the past one's row still opens its
 * detail. The adapter's own order is read, and rows are reached by scrolling to their positions.
 */
package com.jy.logistics.carrier

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.CarrierOfferPriceActivity
import com.jy.logistics.activity.GoodsDetailActivity
import com.jy.logistics.activity.MainActivity
import com.jy.logistics.adapter.CarrierAdapter
import com.jy.logistics.start
import com.jy.logistics.startedClass
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CarrierHomeGoodsTest {
    /**
     * Builds one goods JSON; only id and endTime vary, so any difference between the two rows
     * comes from endTime.
     */
    private fun goods(id: String, end: String) = """{"id":"$id","shipNumber":"HY$id","shipStatus":0,"endTime":"$end","accepType":2,"tranType":2,"unitPrice":100,
        "deleteMark":0,"enabledMark":1,"takeGoodstime":"2026-12-20 08:00:00","takeAddress":"甲地","arrivalAddress":"乙地","paymentType":1,"toppingMark":"0"}"""

    @Test fun homeGoodsCheckThePriceBeforeTheQuoteAndOpenTheirDetail() {
        CarrierSession.login("13900053001", "c-5301", "hydt=货源大厅")
        Stub.server.seed("robData", "[${goods("rd-5301", "2099-01-01 00:00:00")},${goods("rd-5302", "2020-01-01 00:00:00")}]")
        val a = start<MainActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.rv_home_goods)
        until { rv.adapter?.itemCount == 2 }
        // Scrolls until the second row has a view holder, since only laid-out rows have one.
        until { rv.apply { scrollToPosition(1) }.findViewHolderForAdapterPosition(1) != null }
        val ids = (rv.adapter as CarrierAdapter).data.map { it.id }
        assertEquals(setOf("rd-5301", "rd-5302"), ids.toSet())
        fun row(id: String): View {
            var v: View? = null
            // Scrolls to the row's adapter position and polls until its holder exists.
            until { rv.scrollToPosition(ids.indexOf(id)); v = rv.findViewHolderForAdapterPosition(ids.indexOf(id))?.itemView; v != null }
            return v!!
        }
        row("rd-5302").findViewById<View>(R.id.tv_get).performClick()
        until { ShadowToast.getTextOfLatestToast() == "该货源已停止报价" }
        assertEquals(null, a.startedClass())
        row("rd-5301").findViewById<View>(R.id.tv_get).performClick()
        until { a.startedClass() == CarrierOfferPriceActivity::class.java.name }
        // Drops the quote screen's start so that startedClass below sees only what the row tap
        // starts.
        shadowOf(a).clearNextStartedActivities()
        row("rd-5302").performClick()
        // The row tap opens the detail without waiting, even for goods past their endTime.
        assertEquals(GoodsDetailActivity::class.java.name, a.startedClass())
    }
}
