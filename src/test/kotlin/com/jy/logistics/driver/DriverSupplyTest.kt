/*
 * Exercises the driver's supply tab on MainActivity: a SupplyFragmentForDriver with a three-tab
 * TabLayout and SupplyFragmentForDriverChild lists told apart by a "type" argument. setUp logs the
 * driver in and soft-deletes every robData record left by earlier tests. offer builds one robData
 * JSON record whose fields can be overridden by appended text. supply starts MainActivity, opens
 * tab 2 and returns the fragment with its tabs, keeping the controller in c so tearDown can
 * destroy the activity. The tests read ship numbers from the child lists, tap row controls and
 * check started activities, dialogs, toasts and the counts in the tab titles.
 */
package com.jy.logistics.driver

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.MainActivity
import com.jy.logistics.activity.OfferPriceActivity
import com.jy.logistics.activity.SupplyForDriverDetailActivity
import com.jy.logistics.bean.GoodsSupplyBean
import com.jy.logistics.click
import com.jy.logistics.fragment.SupplyFragmentForDriver
import com.jy.logistics.fragment.SupplyFragmentForDriverChild
import com.jy.logistics.records.Records.pick
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The driver's 货源 tab on MainActivity: the three lists with their counts, filters, quote check and cancel. */
@RunWith(RobolectricTestRunner::class)
class DriverSupplyTest {
    /**
     * Set only by supply, so every test must call supply; otherwise reading this lateinit property
     * in tearDown throws.
     */
    private lateinit var c: ActivityController<MainActivity>

    @Before fun setUp() {
        Driver.login("13920000011", "drv-s1")
        // Each old record is seeded again with its id and deleteMark 1, so the counts only see the
        // offers the current test seeds. The id is interpolated as a JsonElement, whose text
        // already includes the quotes.
        Stub.server.records("robData").forEach { Stub.server.seed("robData", """{"id":${it.asJsonObject["id"]},"deleteMark":1}""") } // offers of an earlier test gone
    }

    /**
     * more is appended just before the closing brace and must start with a comma. A key given
     * there appears twice in the text, and the tests rely on the later value taking effect (for
     * example totalHaulage 10.0 for T011).
     */
    private fun offer(id: String, no: String, status: Int, more: String = "") =
        """{"id":"$id","shipId":"ship-$id","shipNumber":"$no","shipStatus":$status,"accepType":2,"unitPrice":100.0,"totalHaulage":30.0,
            "totalAmount":3000.0,"takeGoodstime":"2099-01-01 08:00:00","startTime":"2026-01-01 08:00:00","endTime":"2099-01-01 08:00:00","arrivalTime":"2099-01-02 08:00:00","toppingMark":"0","arrivalAddress":"河南省郑州市","lastModifyTime":"t1"$more}"""

    /**
     * rows lays the list out so rows are bound, then returns each row's tv_shipNumber text, which
     * carries the 运单号: prefix.
     */
    private fun rows(c: SupplyFragmentForDriverChild): List<String> = c.requireView().findViewById<RecyclerView>(R.id.rclView).let { r ->
        r.measure(0, 0); r.layout(0, 0, 1080, 20000)
        (0 until r.childCount).mapNotNull { r.getChildAt(it).findViewById<TextView>(R.id.tv_shipNumber)?.text?.toString() }
    }

    @After fun tearDown() = c.destroy().let { } // the tab fragments are kept in statics until destroyed

    private fun supply(): Pair<SupplyFragmentForDriver, TabLayout> {
        c = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = c.get()
        a.click(R.id.tv_main_tab2)
        until { a.supportFragmentManager.fragments.any { it is SupplyFragmentForDriver } }
        val f = a.supportFragmentManager.fragments.filterIsInstance<SupplyFragmentForDriver>().first()
        return f to f.requireView().findViewById(R.id.tab_layout)
    }

    /**
     * The tab index and the type are not the same: the test selects tab 2 to read type 1 and tab 1
     * to read type 2.
     */
    private fun child(f: SupplyFragmentForDriver, type: Int) =
        f.childFragmentManager.fragments.filterIsInstance<SupplyFragmentForDriverChild>().first { it.requireArguments().getInt("type") == type }

    /**
     * row does no layout of its own, so it relies on an earlier rows call having bound the
     * children. first throws if no row has that number.
     */
    private fun row(c: SupplyFragmentForDriverChild, no: String): View = c.requireView().findViewById<RecyclerView>(R.id.rclView).let { r ->
        (0 until r.childCount).map { r.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_shipNumber)?.text?.toString() == "运单号:$no" }
    }

    @Test fun supplyTabsCountAndListOffersQuoteCheckAndCancel() {
        Stub.server.seed("robData", "[" + listOf(offer("rd-1", "S001", 0), offer("rd-2", "S002", 0), offer("rd-3", "S003", 0), offer("rd-4", "S004", 1)).joinToString(",") + "]")
        Stub.server.seed("quotes", """[{"robData":"rd-3","userId":"u-13920000011","robAmount":90.0},{"robData":"rd-4","userId":"u-13920000011","robAmount":95.0}]""")
        val (f, tabs) = supply()
        // 未报价 counts rd-1 and rd-2, which have status 0 and no quote. 已报价 counts rd-3, the one
        // with a quote from this user. 已完成 counts rd-4, which has status 1.
        until { tabs.getTabAt(0)?.text?.toString() == "未报价（2）" }
        assertEquals(listOf("已报价（1）", "已完成（1）"), listOf(tabs.getTabAt(1)!!.text.toString(), tabs.getTabAt(2)!!.text.toString()))
        until { rows(child(f, 0)) == listOf("运单号:S001", "运单号:S002") }
        row(child(f, 0), "S002").findViewById<View>(R.id.tv_control).performClick()
        // The activity start happens after the click returns, so the test waits on peek, which
        // leaves the intent in place for the next line to take.
        until { shadowOf(f.requireActivity()).peekNextStartedActivity() != null }
        val i = shadowOf(f.requireActivity()).nextStartedActivity
        assertEquals(OfferPriceActivity::class.java.name, i.component!!.className)
        // The offer reaches OfferPriceActivity as a Serializable bean under "detail", the same
        // extra DriverOfferPriceTest builds by hand.
        assertEquals("rd-2", (i.getSerializableExtra("detail") as GoodsSupplyBean.ListBean).id)
        tabs.getTabAt(2)!!.select()
        until { rows(child(f, 1)) == listOf("运单号:S004") }
        // A completed offer hides its quote control.
        assertEquals(View.GONE, row(child(f, 1), "S004").findViewById<View>(R.id.tv_control).visibility)
        tabs.getTabAt(1)!!.select()
        until { rows(child(f, 2)) == listOf("运单号:S003") }
        row(child(f, 2), "S003").findViewById<View>(R.id.tv_control).performClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Tapping the control on an offer that already has a quote asks whether to overwrite it
        // instead of opening the quote screen.
        assertEquals("您已报过价，再次报价将覆盖上次报价，是否继续？", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        row(child(f, 2), "S003").findViewById<View>(R.id.tv_cancel).performClick()
        // Cancelling the quote needs the dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        until { ShadowToast.getTextOfLatestToast() == "取消成功" }
        // Once the quote is cancelled, rd-3 moves back to unquoted: the quoted list empties and
        // the unquoted count goes from 2 to 3.
        until { rows(child(f, 2)).isEmpty() && tabs.getTabAt(0)!!.text.toString() == "未报价（3）" }
    }

    @Test fun anOfferWithNoPickupTimeYetIsListedWithAnEmptyPickupDate() {
        // S005 overrides takeGoodstime with an empty string, while S006 keeps the default.
        Stub.server.seed("robData", "[" + listOf(offer("rd-5", "S005", 0, ",\"takeGoodstime\":\"\""), offer("rd-6", "S006", 0)).joinToString(",") + "]")
        val (f, _) = supply()
        until { rows(child(f, 0)) == listOf("运单号:S005", "运单号:S006") }
        // The pickup column shows only the date portion of the default time, and an empty string
        // for the empty field.
        assertEquals(listOf("", "2099-01-01"), listOf("S005", "S006").map { row(child(f, 0), it).findViewById<TextView>(R.id.tv_takeGoodstime).text.toString() })
    }

    @Test fun destinationAndTonnageFiltersNarrowTheListAndCountsAndAClosedOfferIsRefused() {
        // T011 carries 10 tons, T012 25, T013 the default 30 with an endTime already past, and
        // T014 has an arrivalAddress outside 河南省.
        Stub.server.seed("robData", "[" + listOf(offer("rd-11", "T011", 0, ",\"totalHaulage\":10.0"), offer("rd-12", "T012", 0, ",\"totalHaulage\":25.0"),
            offer("rd-13", "T013", 0, ",\"endTime\":\"2020-01-01 00:00:00\""), offer("rd-14", "T014", 0, ",\"arrivalAddress\":\"北京市东城区\"")).joinToString(",") + "]")
        val (f, tabs) = supply()
        until { rows(child(f, 0)).size == 4 }
        row(child(f, 0), "T013").findViewById<View>(R.id.tv_control).performClick()
        // T013 is still listed but cannot be quoted, because its endTime has passed.
        until { ShadowToast.getTextOfLatestToast() == "该货源已停止报价" }
        f.requireView().findViewById<View>(R.id.iv_choose).performClick()
        f.requireView().findViewById<View>(R.id.ll_shouhuo).performClick()
        pick(1) // 收货地 河南省 (不限 city and area): the lists reload at once with it
        // Only T014, the offer outside 河南省, is dropped by the destination filter.
        until { rows(child(f, 0)) == listOf("运单号:T011", "运单号:T012", "运单号:T013") }
        assertEquals("河南省", f.requireView().findViewById<TextView>(R.id.tv_end).text.toString())
        f.requireView().findViewById<View>(R.id.tv_weight_1).performClick()
        // The tv_weight_1 tonnage bucket keeps T011 (10 tons) and drops T012 (25) and T013 (30).
        // The tab count follows the filtered list.
        f.requireView().findViewById<View>(R.id.tv_sure).performClick()
        until { rows(child(f, 0)) == listOf("运单号:T011") && tabs.getTabAt(0)!!.text.toString() == "未报价（1）" }
    }

    @Test fun detailShowsTheOfferWithTheWaybillsRemarksPerGoodsLine() {
        // The shipping is keyed by the offer's shipId, ship-rd-21, and its two body lines supply
        // the remarks shown per goods line, in order.
        Stub.server.seed("shippings", """{"id":"ship-rd-21","body":[{"remarks":"轻放"},{"remarks":"防潮"}]}""")
        Stub.server.seed("robData", "[" + offer("rd-21", "D021", 0, ",\"baseOrganize\":\"org-x\",\"distributionMethod\":\"1\",\"dataDetailsEntities\":" +
            "[{\"marName\":\"尿素\",\"marClassName2\":\"化肥\"},{\"marName\":\"甲醇\",\"marClassName2\":\"化工\"}]") + "," + offer("rd-22", "D022", 0) + "]")
        val (f, _) = supply()
        until { rows(child(f, 0)) == listOf("运单号:D021", "运单号:D022") }
        row(child(f, 0), "D021").findViewById<View>(R.id.tv_detail).performClick()
        val i = shadowOf(f.requireActivity()).nextStartedActivity
        // Opening an offer's detail from the list passes showSecond as true.
        assertEquals(true, i.getBooleanExtra("showSecond", false))
        val d = Robolectric.buildActivity(SupplyForDriverDetailActivity::class.java, i).setup().get()
        // distributionMethod "1" is shown as 承运商配送.
        assertEquals("承运商配送", d.findViewById<TextView>(R.id.tv_type).text.toString())
        val rv = d.findViewById<RecyclerView>(R.id.rv_goods)
        // col lays the goods list out and reads one TextView from every row. A row without that
        // view would make text throw on null.
        fun col(id: Int) = rv.let { it.measure(0, 0); it.layout(0, 0, 1080, 20000); (0 until it.childCount).map { n -> it.getChildAt(n).findViewById<TextView>(id).text.toString() } }
        until { col(R.id.tv_remarks) == listOf("轻放", "防潮") }
        // The name column shows marClassName2, not marName.
        assertEquals(listOf("化肥", "化工"), col(R.id.tv_name))
    }
}
