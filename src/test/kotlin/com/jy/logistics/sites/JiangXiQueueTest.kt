/*
 * Robolectric tests of the queue screen reached from PaiDuiMainActivity. Each test logs in through
 * Site, seeds two docks and some lineup rows on Stub.server for one zone, opens the activity and
 * drives the list of one tab. Row actions (call, cancel, move to another dock, search) are checked
 * in two places: the lineup records on the stub server, mainly their sendStatus and unlplace
 * fields, and the rows the list still shows. In these seeds, rows at status 4 sit on tab 1 and
 * rows at status 5 on tab 3. A multi-material bill goes through DuoWuLiaoJiaoHaoActivity instead,
 * where its materials are called and cancelled one at a time.
 */
package com.jy.logistics.sites

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.jiangxi_jiaohao.DuoWuLiaoJiaoHaoActivity
import com.jy.logistics.activity.jiangxi_jiaohao.PaiDuiMainActivity
import com.jy.logistics.adapter.jiangxi_jiaohao.PaiDuiListAdapter
import com.jy.logistics.fragment.jiangxi_jiaohao.PaiDuiListFragment
import com.jy.logistics.records.Records.pick
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class JiangXiQueueTest {
    /**
     * Each test starts from a fresh login with the JXDock role, so the prefs the activities read
     * hold this phone's token and Site.ORG.
     */
    @Before fun setUp() {
        Site.login("13900001401", "JXDock")
    }

    /** Rows of bill b-[bill] in queue zone [zone] (also its storage partition, docks [zone]-d1/-d2). */
    private fun row(id: String, bill: String, zone: String, status: Int, multi: Int = 0, dock: String = "") = """{"id":"$id","logisticsDelivbillH":"b-$bill",
        "shippingNo":"S$bill","licensePlateNo":"赣A$bill","sendStatus":$status,"baseOrganize":"${Site.ORG}","virtualPartition":"$zone",
        "pkPartition":"$zone","unlplace":"$dock","multipleMark":$multi,"wholeVehicleCall":${1 - multi},"archivesMaterialName":"料$id"}"""

    /** PaiDuiMainActivity of queue zone [zone] as the Jiangxi home opens it; returns the list of tab [type]. */
    private fun queue(zone: String, type: Int, vararg rows: String): Pair<PaiDuiMainActivity, RecyclerView> {
        // Every zone gets exactly two docks, with ids <zone>-d1 and <zone>-d2 in that order. The
        // tests expect pick(1) to land on -d2 and pick(0) on -d1.
        Stub.server.seed("loadingDocks", """[{"id":"$zone-d1","dockName":"1号口","storeZone":"$zone"},{"id":"$zone-d2","dockName":"2号口","storeZone":"$zone"}]""")
        // The rows are joined into one JSON array, so a call with no rows seeds an empty array.
        Stub.server.seed("lineups", rows.joinToString(",", "[", "]"))
        val a = Robolectric.buildActivity(PaiDuiMainActivity::class.java, Site.intent(PaiDuiMainActivity::class.java,
            "title" to "甲区", "archivesStoreZone" to zone)).setup().get()
        // The fragments of all tabs are attached to the activity, and the one whose type argument
        // matches is taken; first() throws if no tab carries that type.
        val f = a.supportFragmentManager.fragments.filterIsInstance<PaiDuiListFragment>().first { it.requireArguments().getInt("type") == type }
        return a to f.requireView().findViewById(R.id.rv_paidui_list)
    }

    /**
     * Gives the index of the row in the adapter's data, or -1 when it is absent. The tests read >=
     * 0 as shown and < 0 as gone from the tab.
     */
    private fun RecyclerView.rowOf(id: String) = (adapter as PaiDuiListAdapter).data.indexOfFirst { it.id == id }

    @Test fun queueCallSendsThePickedCarToTheChosenDock() {
        val (_, rv) = queue("jq-z1", 1, row("jq-1", "jq-1", "jq-z1", 4), row("jq-2", "jq-2", "jq-z1", 4))
        until { rv.rowOf("jq-1") >= 0 && rv.rowOf("jq-2") >= 0 }
        // jq-2 is clicked rather than the first row, so the later check that jq-1 keeps sendStatus
        // 4 shows that only the clicked car moves.
        rv.clickRow(rv.rowOf("jq-2"), com.jy.hypt.R.id.tv_jiaohao)
        pick(1)
        // A call moves the record from status 4 to 5 and writes the picked dock, the second one
        // seeded, into unlplace.
        until { Site.rec("lineups", "jq-2")["sendStatus"].asInt == 5 }
        assertEquals("jq-z1-d2", Site.rec("lineups", "jq-2")["unlplace"].asString)
        assertEquals(4, Site.rec("lineups", "jq-1")["sendStatus"].asInt)
        // Once at status 5 the car no longer belongs on tab 1, so its row has to leave the list.
        until { rv.rowOf("jq-2") < 0 }
    }

    @Test fun cancelCallAsksFirstThenPutsTheCarBackInTheQueue() {
        val (_, rv) = queue("jq-z2", 3, row("jq-3", "jq-3", "jq-z2", 5, dock = "jq-z2-d1"), row("jq-4", "jq-4", "jq-z2", 5, dock = "jq-z2-d2"))
        until { rv.rowOf("jq-3") >= 0 && rv.rowOf("jq-4") >= 0 }
        rv.clickRow(rv.rowOf("jq-3"), R.id.tv_quxiao_jiaohao_one)
        val d = ShadowDialog.getLatestDialog()
        // The first press is answered with tv_cancel, which must leave the record at status 5.
        // Only the second press, confirmed with tv_sure, puts the car back.
        d.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel).performClick()
        assertEquals(5, Site.rec("lineups", "jq-3")["sendStatus"].asInt)
        rv.clickRow(rv.rowOf("jq-3"), R.id.tv_quxiao_jiaohao_one)
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        // Cancelling returns the car to status 4 and clears its unlplace to empty, while jq-4 at
        // the other dock keeps status 5.
        until { Site.rec("lineups", "jq-3")["sendStatus"].asInt == 4 }
        assertEquals("", Site.rec("lineups", "jq-3")["unlplace"].asString)
        assertEquals(5, Site.rec("lineups", "jq-4")["sendStatus"].asInt)
    }

    @Test fun multiMaterialBillIsCalledAndCancelledMaterialByMaterial() {
        // jq-5 and jq-6 share bill b-jq-m with multipleMark 1, and jq-7 is a single-material bill
        // in the same zone. The detail page is expected to list only the two materials of b-jq-m.
        val (a, rv) = queue("jq-z3", 1, row("jq-5", "jq-m", "jq-z3", 4, 1), row("jq-6", "jq-m", "jq-z3", 4, 1), row("jq-7", "jq-7", "jq-z3", 4))
        until { rv.rowOf("jq-5") >= 0 }
        rv.clickRow(rv.rowOf("jq-5"), com.jy.hypt.R.id.tv_jiaohao)
        // Calling a multi-material row starts DuoWuLiaoJiaoHaoActivity with pageType jiaohao
        // instead of asking for a dock on the tab.
        val next = shadowOf(a).nextStartedActivity
        assertEquals(DuoWuLiaoJiaoHaoActivity::class.java.name, next.component!!.className)
        assertEquals("jiaohao", next.getStringExtra("pageType"))
        val d = Robolectric.buildActivity(DuoWuLiaoJiaoHaoActivity::class.java, next).setup().get()
        val list = d.findViewById<RecyclerView>(R.id.rv_list)
        until { list.adapter?.itemCount == 2 }
        d.findViewById<TextView>(com.jy.hypt.R.id.tv_jiaohao).performClick()
        // With no material selected, the call is refused with a toast.
        assertEquals("请先选择物料", ShadowToast.getTextOfLatestToast())
        list.clickRow(1)
        d.findViewById<TextView>(com.jy.hypt.R.id.tv_jiaohao).performClick()
        pick(0)
        until { d.isFinishing }
        // The id is read back from the adapter instead of assumed, because the test does not rely
        // on the order the two materials are listed in. The material that was not picked must stay
        // at status 4.
        val picked = (list.adapter as com.jy.logistics.adapter.jiangxi_jiaohao.DuoWuLiaoJiaoHaoListAdapter).data[1].id
        val other = if (picked == "jq-5") "jq-6" else "jq-5"
        assertEquals("jq-z3-d1", Site.rec("lineups", picked)["unlplace"].asString)
        assertEquals(5, Site.rec("lineups", picked)["sendStatus"].asInt)
        assertEquals(4, Site.rec("lineups", other)["sendStatus"].asInt)

        // The cancel page is opened directly, with pageType quxiao_jiaohao and the bill, zone and
        // tab type as extras. Both materials of the bill are listed even though only one of them
        // was called.
        val c = Robolectric.buildActivity(DuoWuLiaoJiaoHaoActivity::class.java, Site.intent(DuoWuLiaoJiaoHaoActivity::class.java,
            "pageType" to "quxiao_jiaohao", "logisticsDelivbillH" to "b-jq-m", "lastModifyTime" to "", "virtualPartition" to "jq-z3", "type" to "3")).setup().get()
        val cl = c.findViewById<RecyclerView>(R.id.rv_list)
        until { cl.adapter?.itemCount == 2 }
        val sel = { c.findViewById<android.view.View>(com.jy.hypt.R.id.ll_select).performClick() }
        val cancel = {
            c.findViewById<TextView>(com.jy.hypt.R.id.tv_jiaohao).performClick()
            ShadowDialog.getLatestDialog().findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        }
        sel()
        assertEquals("取消全选", c.findViewById<TextView>(R.id.tv_select).text.toString())
        // With everything selected, including the material still at status 4, the cancel is turned
        // away with a toast and the called material stays at 5.
        cancel()
        until { ShadowToast.getTextOfLatestToast() == "状态已变化，请刷新后重试" }
        assertEquals(5, Site.rec("lineups", picked)["sendStatus"].asInt)
        // The test presses ll_select again and then clicks only the called material. That cancel
        // goes through and returns the material to status 4.
        sel()
        cl.clickRow((cl.adapter as com.jy.logistics.adapter.jiangxi_jiaohao.DuoWuLiaoJiaoHaoListAdapter).data.indexOfFirst { it.id == picked })
        cancel()
        until { Site.rec("lineups", picked)["sendStatus"].asInt == 4 }
    }

    @Test fun calledCarIsMovedToAnotherDockAndTheSearchNarrowsTheList() {
        // Both cars sit at d1 with status 5 on tab 3, and moving jq-9 must not touch jq-8.
        val (a, rv) = queue("jq-z4", 3, row("jq-8", "jq-8", "jq-z4", 5, dock = "jq-z4-d1"), row("jq-9", "jq-9", "jq-z4", 5, dock = "jq-z4-d1"))
        until { rv.rowOf("jq-8") >= 0 && rv.rowOf("jq-9") >= 0 }
        rv.clickRow(rv.rowOf("jq-9"), R.id.tv_zhiding_zhuangxiekou)
        pick(1)
        // A move rewrites unlplace to the picked second dock, keeps the previous dock in
        // oldUnlplace and leaves sendStatus at 5.
        until { Site.rec("lineups", "jq-9")["unlplace"].asString == "jq-z4-d2" }
        assertEquals("jq-z4-d1", Site.rec("lineups", "jq-9")["oldUnlplace"].asString)
        assertEquals(5, Site.rec("lineups", "jq-9")["sendStatus"].asInt)
        assertEquals("jq-z4-d1", Site.rec("lineups", "jq-8")["unlplace"].asString)
        // The search text has spaces on both sides, yet the list is still expected to narrow to
        // jq-8 alone, so the padding has to be ignored by the search.
        a.findViewById<android.widget.EditText>(R.id.et_search).setText(" 赣Ajq-8 ")
        a.findViewById<android.view.View>(R.id.tv_search).performClick()
        until { (rv.adapter as PaiDuiListAdapter).data.map { it.id } == listOf("jq-8") }
    }
}
