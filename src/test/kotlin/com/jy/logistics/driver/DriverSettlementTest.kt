/*
 * Tests SettlementActivity, which is opened with an "index" extra and whose view pager holds
 * SettlementFragment pages told apart by their "type" argument. The stub server is seeded with
 * shippings for the logged-in driver and one for another driver, some of them tied to billings of
 * status 1 or 2. The test then reads shipping numbers from each page. As seeded here, type 3 lists
 * only the waybill whose billing has status 2, type 2 lists waybills with no billing or a status-1
 * billing, and type 1 lists all of the driver's own waybills. One test also confirms an adjusted
 * amount through a dialog and opens the detail, and the other filters the list by a keyword.
 */
package com.jy.logistics.driver

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.SettlementActivity
import com.jy.logistics.activity.SettlementDetailActivity
import com.jy.logistics.click
import com.jy.logistics.fragment.SettlementFragment
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The settlement screens reached from the driver's Me tab (SettlementActivity, extra index). */
@RunWith(RobolectricTestRunner::class)
class DriverSettlementTest {
    private val phone = "13920000003"

    @Before fun setUp() {
        Driver.login(phone, "drv-m1")
    }

    /**
     * texts lays the list out on a tall fixed size so the adapter binds rows, then collects the
     * text of the given TextView from each row that has one.
     */
    private fun texts(root: View, rv: Int, id: Int): List<String> = root.findViewById<RecyclerView>(rv).let { r ->
        r.measure(0, 0); r.layout(0, 0, 1080, 20000)
        (0 until r.childCount).mapNotNull { r.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    private fun settlement(index: Int): Activity =
        Robolectric.buildActivity(SettlementActivity::class.java, Intent().putExtra("index", index)).setup().get()

    /**
     * list finds a page by its type argument, not by its position. first throws if no fragment
     * with that type exists yet, which is why the test moves the pager before reading a page.
     */
    private fun list(a: Activity, type: Int): View = (a as SettlementActivity).supportFragmentManager.fragments
        .filterIsInstance<SettlementFragment>().first { it.requireArguments().getInt("type") == type }.requireView()

    @Test fun settlementTabsListMyWaybillsAndConfirmTheAdjustedAmount() {
        Stub.server.seed("billings", """[{"id":"dbill-1","status":1},{"id":"dbill-2","status":2}]""")
        Stub.server.seed("shippings", """[{"id":"dst-1","shippingNo":"DS0001","archivesDriver":"drv-m1","sendStatus":3,"billingId":""},
            {"id":"dst-2","shippingNo":"DS0002","archivesDriver":"drv-m1","sendStatus":3,"billingId":"dbill-1","actualAccountMoney":950.0,"actualAdjustmentAmount":-50.0,"actualAdjustmentReason":"扣减损耗"},
            {"id":"dst-3","shippingNo":"DS0003","archivesDriver":"drv-other","sendStatus":3,"billingId":""},
            {"id":"dst-6","shippingNo":"DS0006","archivesDriver":"drv-m1","sendStatus":3,"billingId":"dbill-2"}]""")
        val a = settlement(1)
        // dst-6 is the only waybill whose billing, dbill-2, has status 2. dst-3 belongs to another
        // driver and appears on no page.
        until { texts(list(a, 3), R.id.rclView, R.id.tv_shippingNo) == listOf("DS0006") }
        val settled = list(a, 3).findViewById<RecyclerView>(R.id.rclView).getChildAt(0)
        assertEquals(View.VISIBLE, settled.findViewById<View>(R.id.ll_settle).visibility)
        assertEquals("是", settled.findViewById<TextView>(R.id.tv_settle_status).text.toString())
        // After this switch the lookups read type 2, and after the next one type 1, so pager item
        // 2 holds type 2 and item 0 holds type 1.
        a.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 2
        until { texts(list(a, 2), R.id.rclView, R.id.tv_shippingNo).let { it.containsAll(listOf("DS0001", "DS0002")) && !it.contains("DS0006") } }
        a.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 0
        until { texts(list(a, 1), R.id.rclView, R.id.tv_shippingNo).let { it.containsAll(listOf("DS0001", "DS0002", "DS0006")) && !it.contains("DS0003") } }
        // row lays the type-2 list out again on every call because rows may be rebound after the
        // confirmation. It defaults to DS0002, the waybill that has an adjustment.
        fun row(no: String = "DS0002") = list(a, 2).findViewById<RecyclerView>(R.id.rclView).let { r -> r.measure(0, 0); r.layout(0, 0, 1080, 20000); (0 until r.childCount).map { r.getChildAt(it) } }
            .first { it.findViewById<TextView>(R.id.tv_shippingNo).text.toString() == no }
        // Only the settled page shows the ll_settle block; the unsettled DS0002 row hides it.
        assertEquals(View.GONE, row().findViewById<View>(R.id.ll_settle).visibility)
        // DS0001 has no actualAdjustmentAmount. isShown also checks the view's ancestors, so this
        // holds however the control is hidden.
        assertFalse(row("DS0001").findViewById<View>(R.id.tv_adjust).isShown) // no adjusted amount: no 调整
        row().findViewById<View>(R.id.tv_adjust).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog shows the seeded actualAccountMoney as text, 950.0, and not the adjustment of
        // -50.0.
        assertEquals("950.0", dialog.findViewById<TextView>(R.id.tv_money).text.toString())
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        until { ShadowToast.getTextOfLatestToast() == "确认成功" }
        // Confirming sets confirmationMark to 1 on the dst-2 record held by the server.
        assertEquals(1, Stub.server.records("shippings").map { it.asJsonObject }.first { it["id"].asString == "dst-2" }["confirmationMark"].asInt)
        row().findViewById<View>(R.id.tv_detail).performClick()
        val i = shadowOf(a).nextStartedActivity
        assertEquals(SettlementDetailActivity::class.java.name, i.component!!.className)
        // The detail is keyed by the shipping's id, not by its shippingNo.
        assertEquals("dst-2", i.getStringExtra("id"))
    }

    @Test fun settlementSearchFiltersByKeyword() {
        Stub.server.seed("shippings", """[{"id":"dst-4","shippingNo":"DK1001","archivesDriver":"drv-m1","sendStatus":3,"billingId":""},
            {"id":"dst-5","shippingNo":"DK2002","archivesDriver":"drv-m1","sendStatus":3,"billingId":""}]""")
        val a = settlement(0)
        until { texts(list(a, 1), R.id.rclView, R.id.tv_shippingNo).containsAll(listOf("DK1001", "DK2002")) }
        // The keyword only takes effect when tv_search is clicked after the text is set.
        a.findViewById<TextView>(R.id.et_search).text = "DK2002"
        a.click(R.id.tv_search)
        // Comparing the whole list shows that DK1001 is dropped, not just that DK2002 is present.
        until { texts(list(a, 1), R.id.rclView, R.id.tv_shippingNo) == listOf("DK2002") }
    }
}
