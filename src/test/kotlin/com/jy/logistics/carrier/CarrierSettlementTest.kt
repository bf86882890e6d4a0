/*
 * Tests CarrierSettlementActivity, where a carrier collects pending waybills into a settlement
 * sheet, using shippings and billings records in Stub.server. pending waits until the list
 * fragment holds the expected number of waybills. The sheet flow then runs from the pending list
 * through SettlementListActivity to the stored billing record, which is reopened in
 * CarrierSettlementDetailActivity.
 */
package com.jy.logistics.carrier

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.CarrierSettlementActivity
import com.jy.logistics.activity.CarrierSettlementDetailActivity
import com.jy.logistics.activity.SettlementListActivity
import com.jy.logistics.bean.SettlementBean
import com.jy.logistics.click
import com.jy.logistics.fragment.CarrierSettlementFragment
import com.jy.logistics.start
import com.jy.logistics.startedClass
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CarrierSettlementTest {
    /**
     * The day of shippingDate is 2 followed by the waybill number's last digit, so S5031 gets day
     * 21 and S5032 day 22. This row takes three strings, so Kotlin keeps it apart from the
     * row(RecyclerView, Int) helper used below.
     */
    private fun row(no: String, carrier: String, dept: String) =
        """{"shippingNo":"$no","archivesCarrier":"$carrier","sendStatus":3,"freightBearDept":"$dept","tranType":"1","baseOrganize":"o-50","shippingDate":"2026-11-2${no.last()}"}"""

    private fun pending(a: CarrierSettlementActivity, n: Int): CarrierSettlementFragment {
        var f: CarrierSettlementFragment? = null
        until {
            // Picks the fragment by its loaded size, so a fragment that is still empty or holds
            // another count is not returned.
            f = a.supportFragmentManager.fragments.filterIsInstance<CarrierSettlementFragment>().firstOrNull { it.mData.size == n }
            f != null
        }
        return f!!
    }

    @Test fun pendingWaybillsAreAddedToASettlementSheet() {
        CarrierSession.login("13900050003", "c-5003", "jsgl=结算管理")
        // S5033 belongs to another carrier, so two waybills are pending.
        Stub.server.seed("shippings", "[${row("S5031", "c-5003", "D1")},${row("S5032", "c-5003", "D1")},${row("S5033", "c-other", "D1")}]")
        val a = start<CarrierSettlementActivity>()
        a.click(R.id.ll_form)
        // With nothing added yet, ll_form shows only a toast and starts no activity.
        assertEquals("请添加运单", ShadowToast.getTextOfLatestToast())
        assertNull(a.startedClass())
        val f = pending(a, 2)
        assertEquals(listOf("S5031", "S5032"), f.mData.map { it.shippingNo })
        assertFalse(row(f.requireView().findViewById(R.id.rclView), 0).findViewById<View>(R.id.tv_adjust).isShown) // no adjusted amount: no 调整
        // Adds every pending row at once, after which tv_num counts 2.
        a.click(R.id.tv_add_settle)
        assertEquals("2", a.findViewById<TextView>(R.id.tv_num).text.toString())
        a.click(R.id.ll_form)
        assertEquals(SettlementListActivity::class.java.name, a.startedClass())
        val draft = Robolectric.buildActivity(SettlementListActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        // The range runs from S5031's day to S5032's.
        assertEquals("2026-11-21~2026-11-22", draft.findViewById<TextView>(R.id.tv_time).text.toString())
        draft.click(R.id.tv_sure)
        until { draft.isFinishing }
        // single asserts that exactly one billing was created for this carrier.
        val sheet = Gson().fromJson(Stub.server.records("billings").single { it.asJsonObject["archivesCarrier"].asString == "c-5003" }, SettlementBean.ListBean::class.java)
        val detail = Robolectric.buildActivity(CarrierSettlementDetailActivity::class.java, Intent().putExtra("detail", sheet)).setup().get()
        // The stored sheet keeps the same range when reopened from the record.
        assertEquals("2026-11-21~2026-11-22", detail.findViewById<TextView>(R.id.tv_time).text.toString())
    }

    /**
     * S5041 and S5042 carry departments D1 and D2, so the add is refused as a whole and settleData
     * stays empty rather than taking one group.
     */
    @Test fun rowsOfDifferentFreightDepartmentsAreNotAddedTogether() {
        CarrierSession.login("13900050004", "c-5004", "jsgl=结算管理")
        Stub.server.seed("shippings", "[${row("S5041", "c-5004", "D1")},${row("S5042", "c-5004", "D2")}]")
        val a = start<CarrierSettlementActivity>()
        pending(a, 2)
        a.click(R.id.tv_add_settle)
        assertEquals("存在多个运费承担部门，只能添加同一运费承担部门下的运单", ShadowToast.getTextOfLatestToast())
        assertEquals(0, a.settleData.size)
    }
}
