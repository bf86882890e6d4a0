/*
 * Tests the dispatch plan screens, where a carrier splits large orders into waybills that each
 * carry a driver, a car and a quantity. The data is largeOrders, shippings, drivers and cars
 * records seeded in Stub.server. order builds a large order with a given quantity left out of 100,
 * and seedCrew gives the carrier two drivers and two cars. lo and waybills read the stored order
 * and its waybills back, so each test checks the quantities the server kept. Lists are read
 * through row, and choices are made through pick, or through find on lastWindow, which also
 * reaches popup windows.
 */
package com.jy.logistics.carrier

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.google.gson.Gson
import com.jy.logistics.activity.RunBillDetailActivity
import com.jy.logistics.activity.paiche_jihua.LookPaiCheJiLuListActivity
import com.jy.logistics.activity.paiche_jihua.PaiCheAddActivity
import com.jy.logistics.activity.paiche_jihua.PaiCheHeBingActivity
import com.jy.logistics.activity.paiche_jihua.PaiCheJiHuaYunDanXiangQingActivity
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaHomeListBean
import com.jy.logistics.activity.paiche_jihua.PaiCheJiHuaHomeActivity
import com.jy.logistics.adapter.paiche_jihua.PaiCheJiHuaHomeListAdapter
import com.jy.logistics.click
import com.jy.logistics.start
import com.jy.logistics.text
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DispatchPlanTest {
    /**
     * dispatchQuantity is 100 minus left, so order("lo-611", c, 40) has 40 assignable and 60
     * dispatched. Each order has one 尿素 goods line of 100.
     */
    private fun order(id: String, carrier: String, left: Int) = """{"id":"$id","largeOrderNo":"DD$id","archivesCarrier":"$carrier","baseOrganize":"o-60",
        "baseOrganizeName":"一厂","actualTotalQuantity":"100","totalAssignableQuantity":"100","currentAssignableQuantity":$left,"dispatchQuantity":${100 - left},
        "paymentType":1,"companySubsidyPrice":0,"insuranceMark":0,"whetherMergeDispatchVehicles":1,"archivesRegionName":"南昌","pickUpAddress":"九江","freightBearDept":"D1","billType":"1",
        "largeOrderSupplyStowageList":[{"marName":"尿素","stowageQuantity":100}]}"""

    private fun lo(id: String): JsonObject = Stub.server.records("largeOrders").map { it.asJsonObject }.first { it["id"].asString == id }

    /**
     * Finds the list adapter of the fragment for one tab type. Fragments with no view yet are
     * skipped, and an empty list comes back when none matches.
     */
    private fun shown(a: PaiCheJiHuaHomeActivity, type: Int): List<String> =
        a.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rv_list)?.adapter as? PaiCheJiHuaHomeListAdapter }
            .firstOrNull { it.type == type }?.data?.map { it.largeOrderNo } ?: emptyList()

    @Test fun plansAreListedByTabAndNarrowedByKeyword() {
        CarrierSession.login("13900060001", "c-6001")
        // lo-612 has nothing left, and lo-614 belongs to another carrier.
        Stub.server.seed("largeOrders", "[${order("lo-611", "c-6001", 40)},${order("lo-612", "c-6001", 0)},${order("lo-613", "c-6001", 10)},${order("lo-614", "c-6x", 10)}]")
        val a = start<PaiCheJiHuaHomeActivity>()
        val tabs = a.findViewById<TabLayout>(R.id.tab_layout)
        // Orders with quantity left land in type 1, and the order with none lands in type 2.
        until { shown(a, 1).size == 2 && shown(a, 2).size == 1 }
        assertEquals(listOf("DDlo-611", "DDlo-613"), shown(a, 1))
        // The tab titles carry the counts: two orders in progress and one done.
        assertEquals("派车中(2)", tabs.getTabAt(0)!!.text.toString())
        assertEquals("已完成(1)", tabs.getTabAt(1)!!.text.toString())
        a.text(R.id.et_search, "lo-613")
        a.click(R.id.tv_search)
        // The keyword also removes lo-612 from the other tab, since it does not match.
        until { shown(a, 1) == listOf("DDlo-613") && shown(a, 2).isEmpty() }
    }

    /**
     * With n = "62" this seeds drivers dr-621 and dr-622 and cars car-621 and car-622, all tied to
     * the carrier with examineCode 2.
     */
    private fun seedCrew(carrier: String, n: String) = Stub.server.run {
        seed("drivers", """[{"id":"dr-${n}1","baseUser":"u-dr${n}1","driverName":"甲","mobile":"139000${n}01","carrierIds":["$carrier"],"examineCode":2},
            {"id":"dr-${n}2","baseUser":"u-dr${n}2","driverName":"乙","mobile":"139000${n}02","carrierIds":["$carrier"],"examineCode":2}]""")
        seed("cars", """[{"id":"car-${n}1","licensePlateNo":"赣A${n}01","carrierIds":["$carrier"],"examineCode":2},
            {"id":"car-${n}2","licensePlateNo":"赣A${n}02","carrierIds":["$carrier"],"examineCode":2}]""")
    }

    /**
     * Matches waybills to an order through largeOrderSupply; records without that field are
     * skipped.
     */
    private fun waybills(order: String) = Stub.server.records("shippings").map { it.asJsonObject }.filter { it["largeOrderSupply"]?.asString == order }

    @Test fun anOrderIsSplitIntoADispatchRow() {
        CarrierSession.login("13900060002", "c-6002")
        Stub.server.seed("largeOrders", "[${order("lo-621", "c-6002", 40)},${order("lo-622", "c-6002", 30)}]")
        seedCrew("c-6002", "62")
        val a = Robolectric.buildActivity(PaiCheAddActivity::class.java, Intent().putExtra("id", "lo-621")).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rv_list)
        // Row 0 shows the order itself; the dispatch row being filled is row 1.
        until { row(rv, 0).findViewById<TextView>(R.id.tv_huoyuan_danhao).text.toString() == "DDlo-621" }
        a.click(R.id.tv_baocun)
        assertEquals("请先选择司机", ShadowToast.getTextOfLatestToast())
        // Picks the second driver and the first car, which the stored waybill records as dr-622
        // and car-621.
        pick({ row(rv, 1).findViewById(R.id.tv_select_siji) }, 1)
        pick({ row(rv, 1).findViewById(R.id.tv_select_cheliang) }, 0)
        // 50 exceeds the 40 left on lo-621, so saving is refused.
        row(rv, 1).findViewById<TextView>(R.id.et_input_zhipai_shuliang).text = "50"
        a.click(R.id.tv_baocun)
        until { ShadowToast.getTextOfLatestToast() == "指派数量超过可派数量" }
        row(rv, 1).findViewById<TextView>(R.id.et_input_zhipai_shuliang).text = "25"
        a.click(R.id.tv_baocun)
        until { a.isFinishing }
        val sh = waybills("lo-621").single()
        assertEquals(listOf("dr-622", "car-621", "25"), listOf(sh["archivesDriver"].asString, sh["archivesCar"].asString, sh["assignQuantity"].asString))
        // Worked: 40 left minus the 25 assigned leaves 15.
        assertEquals(15.0, lo("lo-621")["currentAssignableQuantity"].asDouble, 0.0)
        // Opened with the waybill id and type "2". The goods row then shows the assigned 25 rather
        // than the order's 100.
        val detail = Robolectric.buildActivity(RunBillDetailActivity::class.java, Intent().putExtra("id", sh["id"].asString).putExtra("type", "2")).setup().get()
        until { detail.findViewById<TextView>(R.id.tv_bill_num).text.toString() == sh["shippingNo"].asString }
        val goods = row(detail.findViewById(R.id.rv_goods), 0)
        assertEquals("尿素" to "25.0", goods.findViewById<TextView>(R.id.tv_goods_name).text.toString() to goods.findViewById<TextView>(R.id.tv_stowageQuantity).text.toString())
    }

    @Test fun twoOrdersAreMergedIntoOneDispatch() {
        CarrierSession.login("13900060003", "c-6003")
        Stub.server.seed("largeOrders", "[${order("lo-631", "c-6003", 40)},${order("lo-632", "c-6003", 30)},${order("lo-633", "c-6003", 20)}]")
        seedCrew("c-6003", "63")
        // The merge screen starts from lo-631 as its current order.
        val bean = Gson().fromJson(lo("lo-631"), PaiCheJiHuaHomeListBean.ListBean::class.java)
        val a = Robolectric.buildActivity(PaiCheHeBingActivity::class.java, Intent().putExtra("currentItemModel", bean)).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rv_list)
        row(rv, 0).findViewById<View>(R.id.tv_xinzeng_huoyuan).performClick()
        var pop: RecyclerView? = null
        // The popup is found through lastWindow and find. With three orders seeded, it lists two.
        until { pop = find(lastWindow(), R.id.rv_choice) as RecyclerView?; pop?.adapter?.itemCount == 2 }
        (find(lastWindow(), com.jy.hypt.R.id.et_search) as EditText).setText("无此单")
        // A keyword that matches no order empties the popup list; lo-63 below brings both entries
        // back.
        find(lastWindow(), com.jy.hypt.R.id.tv_search)!!.performClick()
        until { pop!!.adapter!!.itemCount == 0 }
        (find(lastWindow(), com.jy.hypt.R.id.et_search) as EditText).setText("lo-63")
        find(lastWindow(), com.jy.hypt.R.id.tv_search)!!.performClick()
        until { pop!!.adapter!!.itemCount == 2 }
        // Row 1 of the popup is lo-633, the order whose waybill is checked below.
        row(pop!!, 1).performClick()
        find(lastWindow(), com.jy.hypt.R.id.tv_sure)!!.performClick()
        // After the merge there are three rows: quantities for lo-631 in row 0 and lo-633 in row
        // 1, and the driver and car in row 2.
        until { rv.adapter!!.itemCount == 3 }
        row(rv, 0).findViewById<TextView>(R.id.et_input_zhipai_shuliang).text = "10"
        a.click(R.id.tv_baocun)
        // The check runs on save with no wait, so an empty quantity in any row blocks the request.
        assertEquals("请输入所有的指派数量", ShadowToast.getTextOfLatestToast())
        row(rv, 1).findViewById<TextView>(R.id.et_input_zhipai_shuliang).text = "25"
        // Asserted with no save and no wait: typing 25, over the 20 left on lo-633, raises the
        // toast while typing.
        assertEquals("指派数量不能大于可派数量", ShadowToast.getTextOfLatestToast())
        row(rv, 1).findViewById<TextView>(R.id.et_input_zhipai_shuliang).text = "5"
        pick({ row(rv, 2).findViewById(R.id.tv_select_siji) }, 0)
        pick({ row(rv, 2).findViewById(R.id.tv_select_cheliang) }, 1)
        a.click(R.id.tv_baocun)
        until { a.isFinishing }
        assertEquals(listOf("10"), waybills("lo-631").map { it["assignQuantity"].asString })
        assertEquals(listOf("5"), waybills("lo-633").map { it["assignQuantity"].asString })
        assertEquals(listOf("dr-631", "car-632"), waybills("lo-633").flatMap { listOf(it["archivesDriver"].asString, it["archivesCar"].asString) })
        // Worked: lo-633 had 20 left, and assigning 5 leaves 15.
        assertEquals(15.0, lo("lo-633")["currentAssignableQuantity"].asDouble, 0.0)
    }

    /**
     * Replacing 10 with 5 in one edit must leave 5 and raise no toast; lo-661 has 40 left, so
     * neither value is over.
     */
    @Test fun retypingTheAssignQuantityChecksTheReplacedText() {
        CarrierSession.login("13900060006", "c-6006")
        Stub.server.seed("largeOrders", order("lo-661", "c-6006", 40))
        val bean = Gson().fromJson(lo("lo-661"), PaiCheJiHuaHomeListBean.ListBean::class.java)
        val a = Robolectric.buildActivity(PaiCheHeBingActivity::class.java, Intent().putExtra("currentItemModel", bean)).setup().get()
        val et = row(a.findViewById(R.id.rv_list), 0).findViewById<EditText>(R.id.et_input_zhipai_shuliang)
        et.setText("10")
        et.text.replace(0, et.text.length, "5") // select all, type 5
        assertEquals("5", et.text.toString())
        // ShadowToast holds no text, so neither edit showed a toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test fun anUnloadedDispatchIsCancelledFromTheRecords() {
        CarrierSession.login("13900060004", "c-6004")
        Stub.server.seed("largeOrders", order("lo-641", "c-6004", 20))
        // The two waybills hold 30 and 50, which with 20 left gives the 80 dispatched that row 0
        // shows.
        Stub.server.seed("shippings", """[{"id":"sh-641","largeOrderSupply":"lo-641","assignQuantity":30,"sendStatus":2,"archivesCarrier":"c-6004","archivesCarName":"赣A64001"},
            {"id":"sh-642","largeOrderSupply":"lo-641","assignQuantity":50,"sendStatus":2,"archivesCarrier":"c-6004","shippingNo":"YD642","archivesCarName":"赣A64002"}]""")
        val a = Robolectric.buildActivity(LookPaiCheJiLuListActivity::class.java, Intent().putExtra("id", "lo-641")).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rv_list)
        // Row 0 summarises the order, and rows 1 and 2 are sh-641 and sh-642.
        until { rv.adapter!!.itemCount == 3 && row(rv, 0).findViewById<TextView>(R.id.tv_yipai).text.startsWith("80") }
        // The sh-642 row offers no delete.
        assertEquals(View.GONE, row(rv, 2).findViewById<View>(R.id.tv_del).visibility)
        row(rv, 1).findViewById<View>(R.id.tv_del).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.jy.hypt.R.id.tv_sure).performClick()
        until { rv.adapter!!.itemCount == 2 }
        assertEquals("赣A64002", row(rv, 1).findViewById<TextView>(R.id.tv_chepaihao).text.toString())
        // Worked: cancelling sh-641's 30 raises the amount left from 20 to 50 and lowers the
        // amount dispatched from 80 to 50.
        assertEquals(listOf(50.0, 50.0), listOf("currentAssignableQuantity", "dispatchQuantity").map { lo("lo-641")[it].asDouble })
    }

    @Test fun planDetailShowsTheOrderAndItsGoods() {
        CarrierSession.login("13900060005", "c-6005")
        Stub.server.seed("largeOrders", """{"id":"lo-651","largeOrderNo":"DD651","baseOrganizeName":"二厂","paymentType":2,"distributionMethod":1,
            "largeOrderSupplyStowageList":[{"marName":"尿素"},{"marName":"液氨"}]}""")
        val a = Robolectric.buildActivity(PaiCheJiHuaYunDanXiangQingActivity::class.java, Intent().putExtra("id", "lo-651")).setup().get()
        until { a.findViewById<TextView>(R.id.tv_bill_num).text.toString() == "DD651" }
        // paymentType 2 shows as 到付, and distributionMethod 1 shows as 承运商配送.
        assertEquals(listOf("二厂", "承运商配送", "到付"), listOf(R.id.tv_org, R.id.tv_type, R.id.tv_paytype).map { a.findViewById<TextView>(it).text.toString() })
        // The goods list has three items for the order's two goods lines.
        assertEquals(3, a.findViewById<RecyclerView>(R.id.rv_goods).adapter!!.itemCount)
    }
}
