/*
 * Logs a carrier in with two menus and checks the home notice line and the workbench tab. The grid
 * must list the menu names in order, and clicking one must start the screen that name routes to.
 */
package com.jy.logistics.carrier

import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.click
import com.jy.logistics.activity.MainActivity
import com.jy.logistics.activity.paiche_jihua.PaiCheJiHuaHomeActivity
import com.jy.logistics.adapter.OfficeAdapter
import com.jy.logistics.start
import com.jy.logistics.startedClass
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CarrierHomeTest {
    @Test fun workbenchGridIsBuiltFromTheMenusAndRoutesByName() {
        CarrierSession.login("13900050002", "c-5002", "ydgl=运单管理", "pcjh=派车计划")
        com.jy.logistics.Stub.server.seed("notices", """{"id":"nt-h1","title":"停电通知","creatorTime":"2026-12-01 08:00:00"}""")
        val a = start<MainActivity>()
        val notice = a.findViewById<android.widget.TextView>(R.id.carrier_home_fragment_notice_content)
        until { notice.text.startsWith("停电通知") }  // its time as whole epoch milliseconds
        // Expected text: the title, two spaces, then the epoch milliseconds SimpleDateFormat
        // parses from the seeded time in the JVM's default time zone.
        assertEquals("停电通知  " + java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-01 08:00:00")!!.time, notice.text.toString())
        // The workbench tab is opened only after AppConstant.organizeBean has been set.
        until { com.jy.logistics.base.AppConstant.organizeBean != null }
        a.click(R.id.tv_main_tab2)
        // The office list exists only after the tab's fragment has been created, so its lookup is
        // polled.
        until { a.findViewById<RecyclerView>(R.id.rv_office) != null }
        val rv = a.findViewById<RecyclerView>(R.id.rv_office)
        // Position 1 needs a holder before the second menu can be clicked.
        until { rv.adapter?.itemCount == 2 && rv.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("运单管理", "派车计划"), (rv.adapter as OfficeAdapter).data.map { it.fullName })
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(PaiCheJiHuaHomeActivity::class.java.name, a.startedClass())
    }
}
