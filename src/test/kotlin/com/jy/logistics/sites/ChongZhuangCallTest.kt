/*
 * Tests the site screens for calling trucks to docks and for filling records, with a Site.login
 * before each test. lineup and callList seed a partition, its two docks and queue rows in
 * Stub.server, then open the unloading call list. The tests click row buttons and dialog views,
 * then wait through until for Stub.server's records or the adapters' data to change. Each test
 * uses its own partition and id prefix, so rows seeded by another test do not match its checks.
 */
package com.jy.logistics.sites

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.chongzhuangyuan.CheLiangJiaoHaoMainActivity
import com.jy.logistics.activity.chongzhuangyuan.JiaoHaoJiLuListActivity
import com.jy.logistics.adapter.chongzhuangyuan.JiaoHaoMainAdapter
import com.jy.logistics.records.Records.pick
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Rows are found by id through rowOf or Site.rec rather than by a fixed position, so the order the
 * server returns does not matter.
 */
@RunWith(RobolectricTestRunner::class)
class ChongZhuangCallTest {
    /**
     * Logs in before each test, so every screen opens with a session.
     */
    @Before fun setUp() {
        Site.login("13900001501", "XXWHDock")
    }

    /**
     * In these tests sendStatus 5 marks a called car and 4 a waiting one. iscall is derived from
     * it and is 1 only for status 5. For example, lineup("cc-1", "cc-z1", 4) gives plate 豫Hcc-1,
     * iscall 0 and an empty unlplace.
     */
    private fun lineup(id: String, zone: String, status: Int, dock: String = "") = """{"id":"$id","logisticsDelivbillH":"b-$id","shippingNo":"S$id",
        "archivesCarName":"豫H$id","sendStatus":$status,"iscall":${if (status == 5) 1 else 0},"businessType":"2","baseOrganize":"${Site.ORG}",
        "pkPartition":"$zone","unlplace":"$dock","lineupNum":8}"""

    /** The unloading-call list (businessType 2, as the home tile opens it) over partition [zone] with docks [zone]-d1/-d2. */
    private fun callList(zone: String, vararg rows: String): Pair<CheLiangJiaoHaoMainActivity, RecyclerView> {
        // The zone belongs to Site.ORG with tranType 1. Dock ids are built from the zone id, so
        // the second dock of cc-z1 is cc-z1-d2.
        Stub.server.seed("storeZones", """{"id":"$zone","storeZoneName":"区$zone","baseOrganize":"${Site.ORG}","tranType":1}""")
        Stub.server.seed("loadingDocks", """[{"id":"$zone-d1","dockName":"1号口","storeZone":"$zone"},{"id":"$zone-d2","dockName":"2号口","storeZone":"$zone"}]""")
        Stub.server.seed("lineups", rows.joinToString(",", "[", "]"))
        val a = Robolectric.buildActivity(CheLiangJiaoHaoMainActivity::class.java, Site.intent(CheLiangJiaoHaoMainActivity::class.java,
            "businessType" to "2", "pageTitle" to "卸车叫号")).setup().get()
        return a to a.findViewById(R.id.rv_main)
    }

    /**
     * Returns the adapter position of the row with that id, or -1 while it has not loaded, which
     * is why callers wait for a value of 0 or more.
     */
    private fun RecyclerView.rowOf(id: String) = (adapter as JiaoHaoMainAdapter).data.indexOfFirst { it.id == id }

    @Test fun callPutsTheCarOnTheDockChosenInTheDialog() {
        val (_, rv) = callList("cc-z1", lineup("cc-1", "cc-z1", 4), lineup("cc-2", "cc-z1", 4))
        until { rv.rowOf("cc-1") >= 0 && rv.rowOf("cc-2") >= 0 }
        rv.clickRow(rv.rowOf("cc-2"), R.id.bt_jiaohao)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val d = ShadowDialog.getLatestDialog()
        // Confirming before a dock is chosen must be refused with a toast.
        d.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        assertEquals("请选择装卸口", ShadowToast.getTextOfLatestToast())
        d.findViewById<TextView>(R.id.tv_select_zhuangxiekou).performClick()
        // pick(1) selects the chooser entry at position 1, which the assert below expects to be
        // the second seeded dock, cc-z1-d2.
        pick(1)
        d.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        until { Site.rec("lineups", "cc-2")["sendStatus"].asInt == 5 }
        assertEquals("cc-z1-d2", Site.rec("lineups", "cc-2")["unlplace"].asString)
        // The other waiting car stays at 4, so the call changes only the clicked row.
        assertEquals(4, Site.rec("lineups", "cc-1")["sendStatus"].asInt)
        until { !d.isShowing }
    }

    @Test fun cancelCallPutsTheCarBackInTheQueueAndTheRecordsShowTheCalls() {
        val (a, rv) = callList("cc-z2", lineup("cc-3", "cc-z2", 5, "cc-z2-d1"), lineup("cc-4", "cc-z2", 5, "cc-z2-d2"))
        until { rv.rowOf("cc-3") >= 0 && rv.rowOf("cc-4") >= 0 }
        rv.clickRow(rv.rowOf("cc-3"), R.id.bt_cancel_jiaohao)
        // Confirming the cancel returns cc-3 to status 4, while cc-4 stays called at 5.
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        until { Site.rec("lineups", "cc-3")["sendStatus"].asInt == 4 }
        assertEquals(5, Site.rec("lineups", "cc-4")["sendStatus"].asInt)

        // Two of these records carry businessType 2, the same as this list, and one carries 1.
        Stub.server.seed("callRecords", """[{"id":"cr-1","licensePlateNo":"豫H1","archivesCarName":"豫H1","businessType":"2","pkPartition":"cc-z2"},
            {"id":"cr-2","licensePlateNo":"豫H2","archivesCarName":"豫H2","businessType":"2","pkPartition":"cc-z2"},
            {"id":"cr-3","licensePlateNo":"豫H3","archivesCarName":"豫H3","businessType":"1","pkPartition":"cc-z2"}]""")
        a.findViewById<android.view.View>(com.jy.hypt.R.id.right_tv).performClick()
        val next = org.robolectric.Shadows.shadowOf(a).nextStartedActivity
        assertEquals(JiaoHaoJiLuListActivity::class.java.name, next.component!!.className)
        val j = Robolectric.buildActivity(JiaoHaoJiLuListActivity::class.java, next).setup().get()
        val list = j.findViewById<RecyclerView>(R.id.rv_jiaohao_jilu_list)
        // The expected size counts every stored call record with businessType 2, so records kept
        // from other seeding still match. mine >= 2 confirms the two seeded here are among them.
        val mine = Stub.server.records("callRecords").count { it.asJsonObject["businessType"].asString == "2" }
        until { list.adapter?.itemCount == mine && mine >= 2 }
    }

    @Test fun fillingRecordsListLoadedAndRefusedFillingsAndOpenTheEvaluation() {
        // The host is opened with businessType 1, and the lists are expected to hold 2 loaded and
        // 1 refused records. So each list shows only the type 1 entries.
        fun rec(id: String, type: String) = """{"id":"$id","logisticsDelivbillH":"b-$id","shippingNo":"S$id","archivesCarName":"豫K$id","businessType":"$type"}"""
        Stub.server.seed("loadingRecords", "[" + rec("zr-1", "1") + "," + rec("zr-2", "1") + "," + rec("zr-3", "2") + "]")
        Stub.server.seed("refuseFills", "[" + rec("zf-1", "1") + "," + rec("zf-2", "2") + "]")
        val host = Robolectric.buildActivity(com.jy.logistics.activity.chongzhuangyuan.CheLiangChongZhuangMainActivity::class.java,
            Site.intent(com.jy.logistics.activity.chongzhuangyuan.CheLiangChongZhuangMainActivity::class.java, "businessType" to "1", "pageTitle" to "车辆充装")).setup().get()
        host.findViewById<android.view.View>(com.jy.hypt.R.id.right_tv).performClick()
        val a = Robolectric.buildActivity(com.jy.logistics.activity.chongzhuangyuan.ZhuangCheJiLuListActivity::class.java,
            org.robolectric.Shadows.shadowOf(host).nextStartedActivity).setup().get()
        // The tab fragments are told apart by their type argument: 0 for loaded records and 1 for
        // refused fillings.
        val tabs = a.supportFragmentManager.fragments.filterIsInstance<com.jy.logistics.fragment.chongzhuangyuan.ZhuangCheJiLuListFragment>()
            .associateBy { it.requireArguments().getInt("type") }
        val loaded = tabs[0]!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        val refused = tabs[1]!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        until { loaded.adapter?.itemCount == 2 && refused.adapter?.itemCount == 1 }
        // Clicking evaluate on a loaded record is expected to open HuPingActivity with
        // evaluateRole 3.
        loaded.clickRow(1, R.id.tv_pingjia)
        val next = org.robolectric.Shadows.shadowOf(a).nextStartedActivity
        assertEquals(com.jy.logistics.activity.HuPingActivity::class.java.name, next.component!!.className)
        assertEquals(3, next.getIntExtra("evaluateRole", 0))
    }

    @Test fun searchNeedsAKeywordAndNarrowsTheWaitingList() {
        val (a, rv) = callList("cc-z3", lineup("cc-5", "cc-z3", 4), lineup("cc-6", "cc-z3", 4))
        until { rv.rowOf("cc-5") >= 0 && rv.rowOf("cc-6") >= 0 }
        a.findViewById<android.view.View>(R.id.tv_search).performClick()
        assertEquals("请输入搜索物料编码，车牌号", ShadowToast.getTextOfLatestToast())
        // An empty keyword was refused above. The full plate of cc-6 leaves one row, and the total
        // label must read 1单 to match.
        a.findViewById<android.widget.EditText>(R.id.et_search).setText("豫Hcc-6")
        a.findViewById<android.view.View>(R.id.tv_search).performClick()
        until { rv.adapter!!.itemCount == 1 && rv.rowOf("cc-6") == 0 }
        assertEquals("1单", a.findViewById<TextView>(R.id.tv_total_count).text.toString())
    }

    @Test fun callRecordsFilterByZoneDateAndPlateAndClearBackToAll() {
        Stub.server.seed("storeZones", """[{"id":"cf-z1","storeZoneName":"甲","baseOrganize":"${Site.ORG}","tranType":1},
            {"id":"cf-z2","storeZoneName":"乙","baseOrganize":"${Site.ORG}","tranType":1}]""")
        // Records carry either today's date from MyTimeUtil.getNowDay or a fixed past day, so the
        // 今日 time filter separates them.
        val today = com.jy.logistics.util.MyTimeUtil.getNowDay()
        fun r(id: String, zone: String, day: String) = """{"id":"$id","licensePlateNo":"豫F$id","archivesCarName":"豫F$id","businessType":"3",
            "pkPartition":"$zone","callTime":"$day 10:00:00"}"""
        Stub.server.seed("callRecords", listOf(r("cf-1", "cf-z1", today), r("cf-2", "cf-z1", "2020-01-01"), r("cf-3", "cf-z2", today),
            r("cf-4", "cf-z1", today)).joinToString(",", "[", "]"))
        val a = Robolectric.buildActivity(JiaoHaoJiLuListActivity::class.java, Site.intent(JiaoHaoJiLuListActivity::class.java, "businessType" to "3")).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.rv_jiaohao_jilu_list)
        val shown = { (list.adapter as com.jy.logistics.adapter.chongzhuangyuan.JiaoHaoJiLuListAdapter).data.map { it.id }.sorted() }
        until { shown().size == 4 }
        a.findViewById<android.view.View>(com.jy.hypt.R.id.right_tv).performClick()
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<TextView>(com.jy.hypt.R.id.tv_select_fenqu).performClick()
        // The chooser position is 1 plus cf-z1's index among stored zones of Site.ORG with
        // tranType 1. This expects those zones in stored order after one leading entry; if cf-z1
        // is the first such zone, pick gets 1.
        pick(1 + Stub.server.records("storeZones").map { it.asJsonObject }
            .filter { it["baseOrganize"]?.asString == Site.ORG && it["tranType"]?.asInt == 1 }.indexOfFirst { it["id"].asString == "cf-z1" })
        d.findViewById<TextView>(R.id.tv_time_jinri).performClick()
        d.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        // Zone cf-z1 plus today leaves cf-1 and cf-4. cf-2 is on a past day and cf-3 is in zone
        // cf-z2.
        until { shown() == listOf("cf-1", "cf-4") }
        a.findViewById<android.view.View>(com.jy.hypt.R.id.right_tv).performClick()
        // d is the dialog found earlier, so reopening from right_tv must show that same instance
        // for these views to be reached.
        d.findViewById<android.widget.EditText>(R.id.et_chepaihao).setText("cf-4")
        d.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        until { shown() == listOf("cf-4") }
        a.findViewById<android.view.View>(com.jy.hypt.R.id.right_tv).performClick()
        // Clearing and confirming is expected to drop every filter and bring back all four
        // records.
        d.findViewById<TextView>(R.id.tv_clear).performClick()
        d.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        until { shown().size == 4 }
    }

    @Test fun fillingRecordFiltersReachOnlyTheOpenTabUnderItsOwnFields() {
        val today = com.jy.logistics.util.MyTimeUtil.getNowDay()
        fun rec(id: String, day: String) = """{"id":"$id","logisticsDelivbillH":"b-$id","archivesCarName":"豫L$id","licensePlateNo":"豫L$id",
            "businessType":"2","callTime":"$day 09:00:00","creatorTime":"$day 09:00:00"}"""
        Stub.server.seed("loadingRecords", listOf(rec("zl-1", today), rec("zl-2", today), rec("zl-3", "2020-02-02")).joinToString(",", "[", "]"))
        Stub.server.seed("refuseFills", listOf(rec("zj-1", today), rec("zj-2", "2020-02-02")).joinToString(",", "[", "]"))
        val a = Robolectric.buildActivity(com.jy.logistics.activity.chongzhuangyuan.ZhuangCheJiLuListActivity::class.java,
            Site.intent(com.jy.logistics.activity.chongzhuangyuan.ZhuangCheJiLuListActivity::class.java, "businessType" to "2")).setup().get()
        val tabs = a.supportFragmentManager.fragments.filterIsInstance<com.jy.logistics.fragment.chongzhuangyuan.ZhuangCheJiLuListFragment>()
            .associateBy { it.requireArguments().getInt("type") }
        // Ids are limited to the zl- and zj- prefixes, so other rows in the same collections do
        // not change the counts.
        val shown = { t: Int -> (tabs[t]!!.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter as com.jy.logistics.adapter.chongzhuangyuan.ZhuangCheJiLuListAdapter)
            .data.mapNotNull { it.id }.filter { it.startsWith("zl-") || it.startsWith("zj-") }.sorted() }
        until { shown(0).size == 3 && shown(1).size == 2 }
        // Each call reopens the dialog from right_tv, picks today and enters a plate fragment
        // before confirming.
        fun filter(plate: String) {
            a.findViewById<android.view.View>(com.jy.hypt.R.id.right_tv).performClick()
            val d = ShadowDialog.getLatestDialog()
            d.findViewById<TextView>(R.id.tv_time_jinri).performClick()
            d.findViewById<android.widget.EditText>(R.id.et_chepaihao).setText(plate)
            d.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        }
        // 豫Lzl matches zl-1 and zl-2, and today leaves out zl-3.
        filter("豫Lzl")
        until { shown(0) == listOf("zl-1", "zl-2") }
        // Switching the pager to tab 1 before filtering sends the next filter to the refused tab
        // only.
        a.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_main).currentItem = 1
        filter("豫Lzj")
        until { shown(1) == listOf("zj-1") }
        // Tab 0 still shows its own filtered result after tab 1 is filtered, so each tab keeps a
        // separate filter.
        assertEquals(listOf("zl-1", "zl-2"), shown(0))
    }
}
