/*
 * Robolectric tests of the record pages. They cover the call-record list of one zone, with its
 * plate search and start-day filter, and the handling-record pages reached by scan or by a typed
 * waybill number, where entries are deleted. Each test logs in through Site, seeds collections on
 * Stub.server and builds the activity. It then follows each intent the activity starts by building
 * the next activity from the captured intent. Outcomes are read from adapter item counts, toasts,
 * intent extras and the stub server's records.
 */
package com.jy.logistics.sites

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.jiangxi_jiaohao.JiangXiJiaoHaoJiLuListActivity
import com.jy.logistics.activity.jiangxi_jiaohao.JiangXiYunDanXiangQiangActivity
import com.jy.logistics.activity.jiangxi_jiaohao.ZhuangXieDetailActivity
import com.jy.logistics.activity.jiangxi_jiaohao.ZhuangXieXinXiActivity
import com.jy.logistics.click
import com.jy.logistics.records.Records.pick
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class JiangXiRecordsTest {
    @Before fun setUp() {
        Site.login("13900001402", "JXDock")
    }

    @Test fun callRecordsOfTheZoneSearchByPlateAndOpenTheBillsMaterials() {
        // Two records are in zone jr-z and one is in jr-other, so the page opened with
        // archivesStoreZone jr-z is expected to show 2 of the 3.
        fun rec(id: String, zone: String) = """{"id":"$id","logisticsDelivbillH":"b-$id","licensePlateNo":"赣C$id","baseOrganize":"${Site.ORG}","virtualPartition":"$zone"}"""
        Stub.server.seed("loadingRecords", "[" + rec("jr-1", "jr-z") + "," + rec("jr-2", "jr-z") + "," + rec("jr-3", "jr-other") + "]")
        // Two lineup rows share bill b-jr-2, so the material page opened from that record has two
        // entries.
        Stub.server.seed("lineups", """[{"id":"jr-m1","logisticsDelivbillH":"b-jr-2","baseOrganize":"${Site.ORG}","archivesMaterialName":"甲料"},
            {"id":"jr-m2","logisticsDelivbillH":"b-jr-2","baseOrganize":"${Site.ORG}","archivesMaterialName":"乙料"}]""")
        val a = Robolectric.buildActivity(JiangXiJiaoHaoJiLuListActivity::class.java, Site.intent(JiangXiJiaoHaoJiLuListActivity::class.java,
            "archivesStoreZone" to "jr-z")).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rv_list)
        until { rv.adapter?.itemCount == 2 }
        // A search with an empty box gives the plate prompt toast and leaves the list as it is.
        // The typed plate of jr-2 then narrows the list to one row.
        a.click(com.jy.hypt.R.id.tv_search)
        assertEquals("请输入搜索的车牌号", ShadowToast.getTextOfLatestToast())
        a.findViewById<EditText>(com.jy.hypt.R.id.et_search).setText("赣Cjr-2")
        a.click(com.jy.hypt.R.id.tv_search)
        until { rv.adapter?.itemCount == 1 }
        // The row's tv_duowuliao starts JiangXiYunDanXiangQiangActivity with the record's bill in
        // logisticsDelivbillH, and that page is built from the captured intent.
        rv.clickRow(0, R.id.tv_duowuliao)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(JiangXiYunDanXiangQiangActivity::class.java.name, next.component!!.className)
        assertEquals("b-jr-2", next.getStringExtra("logisticsDelivbillH"))
        val d = Robolectric.buildActivity(JiangXiYunDanXiangQiangActivity::class.java, next).setup().get()
        val list = d.findViewById<RecyclerView>(R.id.rv_list)
        until { list.adapter?.itemCount == 2 }
    }

    @Test fun callRecordsNarrowFromThePickedStartDayAndResetShowsAllAgain() {
        // callTime is made from MyTimeUtil.getNowDay() plus a fixed time. Two of the three records
        // therefore fall on the day the test runs, and jt-2 falls on an earlier fixed day.
        val today = com.jy.logistics.util.MyTimeUtil.getNowDay()
        fun rec(id: String, day: String) = """{"id":"$id","logisticsDelivbillH":"b-$id","licensePlateNo":"赣E$id","baseOrganize":"${Site.ORG}",
            "virtualPartition":"jt-z","callTime":"$day 08:00:00"}"""
        Stub.server.seed("loadingRecords", listOf(rec("jt-1", today), rec("jt-2", "2020-05-05"), rec("jt-3", today)).joinToString(",", "[", "]"))
        val a = Robolectric.buildActivity(JiangXiJiaoHaoJiLuListActivity::class.java, Site.intent(JiangXiJiaoHaoJiLuListActivity::class.java,
            "archivesStoreZone" to "jt-z")).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rv_list)
        until { rv.adapter?.itemCount == 3 }
        // With the start day in 2021, both of today's records stay in range while jt-2, from an
        // earlier year, falls before it, so the count drops from 3 to 2.
        a.click(com.jy.hypt.R.id.tv_start_time)
        pick(2021)  // the picker's year column; month and day stay at today's
        assertEquals(true, a.findViewById<android.widget.TextView>(com.jy.hypt.R.id.tv_start_time).text.startsWith("2021-"))
        until { rv.adapter?.itemCount == 2 }
        // tv_reset drops the start day and brings back all three records.
        a.click(R.id.tv_reset)
        until { rv.adapter?.itemCount == 3 }
    }

    /**
     * One waybill, SJH1, with one material that holds two handling entries (jh-d1 and jh-d2) plus
     * one whole-order entry (jh-w1). The detail tests delete one entry and check that the rest
     * survive.
     */
    private val handling = """{"id":"jh-1","shippingNo":"SJH1","archivesCarName":"赣D001","baseOrganize":"${Site.ORG}","logisticsDelivbillH":"b-jh",
        "loaderMarList":[{"marCode":"M1","marName":"甲料","handlingRecordDetailVOList":[{"id":"jh-d1","stevedores":"张三"},{"id":"jh-d2","stevedores":"李四"}]}],
        "wholeOrderhandlingRecordDetailVOList":[{"id":"jh-w1","stevedores":"王五"}]}"""

    @Test fun scannedWaybillOpensItsHandlingDetailWhereEntriesAreDeleted() {
        Stub.server.seed("handlings", handling)
        val x = Robolectric.buildActivity(ZhuangXieXinXiActivity::class.java).setup().get()
        // ll_sao_erweima starts a scanner. Its result is fed back with the waybill number in the
        // result extra, and the host then starts ZhuangXieDetailActivity with that number as
        // yunDanHao.
        x.click(R.id.ll_sao_erweima)
        val scan = shadowOf(x).nextStartedActivity
        shadowOf(x).receiveResult(scan, 999, Intent().putExtra("result", "SJH1"))
        val next = shadowOf(x).nextStartedActivity
        assertEquals(ZhuangXieDetailActivity::class.java.name, next.component!!.className)
        assertEquals("SJH1", next.getStringExtra("yunDanHao"))
        val d = Robolectric.buildActivity(ZhuangXieDetailActivity::class.java, next).setup().get()
        until { d.findViewById<RecyclerView>(R.id.rv_list).adapter != null }
        val rv = d.findViewById<RecyclerView>(R.id.rv_list)
        // A RecyclerView has no view holders until it is measured and laid out, so the outer list
        // gets a 1080 by 5000 frame before position 1, which holds an inner rv_list, is looked up.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
        val inner = rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rv_list)
        // The adapter is captured before the delete so that an identity check can tell when the
        // page swaps in a new adapter afterwards.
        val before = rv.adapter
        inner.clickRow(1, R.id.tv_del)
        // Only jh-d2 leaves the stored record, and jh-d1 is checked to remain, so a delete removes
        // one entry and not the whole material.
        until { Site.rec("handlings", "jh-1").toString().let { !it.contains("jh-d2") } }
        assertEquals(true, Site.rec("handlings", "jh-1").toString().contains("jh-d1"))
        until { rv.adapter !== before }
    }

    @Test fun waybillQueryFindsByTypedNumberAndRefusesAnEmptyOne() {
        // The replacements rename the ids to jq-1, jq-d1, jq-d2 and jq-w1, and the waybill number
        // to SJQ1.
        Stub.server.seed("handlings", handling.replace("jh-", "jq-").replace("SJH1", "SJQ1"))
        val x = Robolectric.buildActivity(ZhuangXieXinXiActivity::class.java).setup().get()
        x.click(R.id.ll_yundan_chaxun)
        val d = Robolectric.buildActivity(ZhuangXieDetailActivity::class.java, shadowOf(x).nextStartedActivity).setup().get()
        // A search before anything is typed gives the waybill prompt toast; the typed number then
        // loads the detail.
        d.click(com.jy.hypt.R.id.tv_search)
        assertEquals("请输入搜索的运单号", ShadowToast.getTextOfLatestToast())
        d.findViewById<EditText>(com.jy.hypt.R.id.et_search).setText("SJQ1")
        d.click(com.jy.hypt.R.id.tv_search)
        until { d.findViewById<RecyclerView>(R.id.rv_list).adapter != null }
        val rv = d.findViewById<RecyclerView>(R.id.rv_list)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
        // The last adapter position is expected to hold the whole-order entry, and its delete
        // removes jq-w1 from the record.
        rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 1)!!.itemView.findViewById<android.view.View>(R.id.tv_del).performClick()
        until { !Site.rec("handlings", "jq-1").toString().contains("jq-w1") }
    }
}
