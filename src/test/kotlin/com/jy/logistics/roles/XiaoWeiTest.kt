/*
 * Drives the 新乡小微 main screen against Stub.server. It seeds four lineup rows, logs in under
 * organisation ro-xw, searches by a plate prefix and checks the three tab counts. It then starts
 * loading the first waiting truck and checks the new counts and the stored sendStatus. Tab titles
 * and the list fill asynchronously, so every check after a click waits through until instead of
 * asserting at once.
 */
package com.jy.logistics.roles

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.approle.XiaoWeiMainActivity
import com.jy.logistics.click
import com.jy.logistics.text
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** 新乡小微: search a plate, the waiting / loading / done tabs with counts, start a loading. */
@RunWith(RobolectricTestRunner::class)
class XiaoWeiTest {

    @Test fun searchCountsTheTabsAndStartingALoadingMovesTheTruck() {
        Stub.server.seed("users", """{"userAccount":"13870000007"}""")
        // Rows l1 and l2 (status 5) and l3 (status 6) match both the search and the organisation.
        // l4 has status 5 but belongs to ro-other, so the expected counts of waiting 2, loading 1
        // and done 0 rely on l4 being left out.
        Stub.server.seed("lineups", """[{"id":"ro-l1","logisticsDelivbillH":"ro-xb1","licensePlateNo":"豫XW0001","sendStatus":5,"baseOrganize":"ro-xw"},
            {"id":"ro-l2","logisticsDelivbillH":"ro-xb2","licensePlateNo":"豫XW0002","sendStatus":5,"baseOrganize":"ro-xw"},
            {"id":"ro-l3","logisticsDelivbillH":"ro-xb3","licensePlateNo":"豫XW0003","sendStatus":6,"baseOrganize":"ro-xw"},
            {"id":"ro-l4","logisticsDelivbillH":"ro-xb4","licensePlateNo":"豫XW0004","sendStatus":5,"baseOrganize":"ro-other"}]""")
        Session.login("13870000007", "multi", "ro-xw")
        val ctl = Robolectric.buildActivity(XiaoWeiMainActivity::class.java, Intent().putExtra("title", "新乡小微")).setup()
        val host = ctl.get()
        val tabs = host.findViewById<TabLayout>(R.id.tab_layout)
        host.text(R.id.et_search, "豫XW")
        host.click(R.id.tv_search)
        until { tabs.getTabAt(0)!!.text == "待装车（2）" && tabs.getTabAt(1)!!.text == "装车中（1）" }
        assertEquals("装车完成（0）", tabs.getTabAt(2)!!.text)

        val waiting = host.findViewById<RecyclerView>(R.id.rv_paidui_list)
        until { waiting.adapter!!.itemCount == 2 && waiting.row(0).findViewById<TextView>(R.id.tv_chepaihao).text.startsWith("豫XW") }
        val plate = waiting.row(0).findViewById<TextView>(R.id.tv_chepaihao).text.toString()
        waiting.row(0).findViewById<android.view.View>(R.id.tv_kaishi_zhuangche).performClick()
        until { tabs.getTabAt(0)!!.text == "待装车（1）" && tabs.getTabAt(1)!!.text == "装车中（2）" }
        // The row order is not fixed here, so the plate is read from row 0 and the stored record
        // is found by it. Status 6 is the value the loading tab counts, as the earlier seed of l3
        // shows.
        val moved = Stub.server.records("lineups").map { it.asJsonObject }.first { it.get("licensePlateNo").asString == plate }
        assertEquals("6", moved.get("sendStatus").asString)
        until { waiting.adapter!!.itemCount == 1 }
        ctl.destroy()  // ends its RxBus subscriptions
    }
}
