/*
 * Tests two dock call screens: the LKDock port fragment and the Jiangxi zone list. The port
 * fragment tests cover calling a waiting car to a dock, starting and ending loading, closing and
 * reopening a dock, the voice prompt, and the load records. dockHost stores an organisation id and
 * seeds one store zone, two loading docks and the given lineups. It then opens
 * LanKeJiaoHaoActivity, waits for the port picker's default text and picks dock 2; every LKDock
 * test starts from the fragment it returns. car and lineup build lineup JSON for the two screens,
 * which use different fields for plate and partition. Assertions read server records through
 * Site.rec, private fragment fields by reflection, or intents recorded as started.
 */
package com.jy.logistics.sites

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.approle.JiangXiJiaoHaoActivity
import com.jy.logistics.activity.approle.LanKeJiaoHaoActivity
import com.jy.logistics.fragment.approle.OversidePortFragment
import com.jy.logistics.records.Records.pick
import com.vondear.rxtool.RxSPTool
import android.media.MediaPlayer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import com.jy.logistics.activity.jiangxi_jiaohao.PaiDuiMainActivity
import com.jy.logistics.adapter.jiangxi_jiaohao.PaiDuiListAdapter
import com.jy.logistics.fragment.jiangxi_jiaohao.PaiDuiListFragment
import com.jy.logistics.startedClass
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DockCallTest {
    @Before fun setUp() {
        Site.login("13900001101", "JXDock")
        // Gives every media source a default MediaInfo, so the fragment's MediaPlayer can be
        // prepared and started under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    /** The LKDock host of organisation org-[zone] whose one partition is [zone] (docks [zone]-d1, [zone]-d2) with dock 2 picked; two cars wait in the partition. */
    private fun dockHost(zone: String, vararg rows: String): OversidePortFragment {
        // The stored organizeId matches the seeded zone's baseOrganize: zone "lk-z1" gives
        // "org-lk-z1" in both places.
        RxSPTool.putString(org.robolectric.RuntimeEnvironment.getApplication(), "organizeId", "org-$zone")
        Stub.server.seed("storeZones", """{"id":"$zone","storeZoneName":"仓$zone","baseOrganize":"org-$zone","tranType":2}""")
        Stub.server.seed("loadingDocks", """[{"id":"$zone-d1","dockName":"1号口","storeZone":"$zone"},{"id":"$zone-d2","dockName":"2号口","storeZone":"$zone"}]""")
        Stub.server.seed("lineups", rows.joinToString(",", "[", "]"))
        val a = Robolectric.buildActivity(LanKeJiaoHaoActivity::class.java, Site.intent(LanKeJiaoHaoActivity::class.java, "title" to "装卸口叫号")).setup().get()
        val f = a.supportFragmentManager.fragments.filterIsInstance<OversidePortFragment>().first()
        // The port label shows "全部" once the fragment has loaded, and the picker is opened only
        // after that.
        until { f.requireView().findViewById<TextView>(R.id.tv_port).text == "全部" }
        f.requireView().findViewById<android.view.View>(R.id.ll_choose_port).performClick()
        // pick(2) takes the third entry. With "全部" ahead of the two docks, that is [zone]-d2,
        // which the call test expects to find in unlplace.
        pick(2)
        return f
    }

    /**
     * dock defaults to an empty unlplace for cars not yet on a dock. taxRegistrationNeed "1" and
     * material "lk-m" are what the start/end test needs.
     */
    private fun car(id: String, zone: String, status: Int, dock: String = "") = """{"id":"$id","logisticsDelivbillH":"b-$id","licensePlateNo":"豫B$id",
        "sendStatus":$status,"pkPartition":"$zone","unlplace":"$dock","taxRegistrationNeed":"1","archivesMaterial":"lk-m"}"""

    @Test fun dockCallPutsThePickedWaitingCarOnTheDock() {
        val f = dockHost("lk-z1", car("lk-1", "lk-z1", 4), car("lk-2", "lk-z1", 4))
        f.requireView().findViewById<android.view.View>(R.id.tv_choose_num).performClick()
        until { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv_choice)?.adapter?.itemCount == 2 }
        val d = ShadowDialog.getLatestDialog()
        // Row 1 of the choice list is lk-2, which moves from 4 to 5 on the picked dock while lk-1
        // stays at 4.
        d.findViewById<RecyclerView>(R.id.rv_choice).clickRow(1)
        d.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        until { Site.rec("lineups", "lk-2")["sendStatus"].asInt == 5 }
        assertEquals("lk-z1-d2", Site.rec("lineups", "lk-2")["unlplace"].asString)
        assertEquals(4, Site.rec("lineups", "lk-1")["sendStatus"].asInt)
    }

    @Test fun startThenEndLoadingShowsTheTaxRegistrationConfirm() {
        Stub.server.seed("materials", """{"id":"lk-m","marCode":"LK-M","marName":"尿素","measdocName":"吨"}""")
        // The car's licensePlateNo is "豫B" plus "lk-3", the same plate car builds, which links the
        // car's 13米 length to row lk-3.
        Stub.server.seed("cars", """{"id":"lk-c3","licensePlateNo":"豫Blk-3","carLength":"13米"}""")
        val f = dockHost("lk-z2", car("lk-3", "lk-z2", 5, "lk-z2-d2"), car("lk-4", "lk-z2", 5, "lk-z2-d2"))
        val rv = f.requireView().findViewById<RecyclerView>(R.id.rv_port)
        until { rv.adapter!!.itemCount == 2 }
        // The private mData field is read again before each click rather than reused, so a reload
        // that reorders the list still sends the tap to lk-3.
        val data = OversidePortFragment::class.java.getDeclaredField("mData").apply { isAccessible = true }
        val rows = { (data.get(f) as List<*>).map { it as com.jy.logistics.bean.OversidePortCarBean.ListBean } }
        val row3 = rows().indexOfFirst { it.id == "lk-3" }
        assertEquals(listOf("物料编码：LK-M", "车长：13米"), listOf(rv.rowText(row3, R.id.tv_code), rv.rowText(row3, R.id.tv_length)))
        assertTrue(rv.rowText(row3, R.id.tv_count).endsWith("吨"))
        rv.clickRow(rows().indexOfFirst { it.id == "lk-3" }, com.jy.hypt.R.id.tv_start)
        // Waits for the fragment's own row to reach 6, not just the server, so the end button acts
        // on the refreshed row.
        until { rows().any { it.id == "lk-3" && it.sendStatus == 6 } }
        rv.clickRow(rows().indexOfFirst { it.id == "lk-3" }, com.jy.hypt.R.id.tv_end)
        until { Site.rec("lineups", "lk-3")["sendStatus"].asInt == 7 }
        // After loading ends at status 7, a dialog with tv_sure is expected: the tax registration
        // confirm.
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(com.jy.hypt.R.id.tv_sure) != null }
        assertEquals(5, Site.rec("lineups", "lk-4")["sendStatus"].asInt)
    }

    @Test fun aDockClosedAndReopenedOnTheSameRow() {
        val f = dockHost("lk-z5")
        val toggle = f.requireView().findViewById<TextView>(R.id.tv_openclose)
        // Gives null while the dock record has no closedMark field.
        val mark = { Site.rec("loadingDocks", "lk-z5-d2")["closedMark"]?.asInt }
        toggle.performClick()
        // The first tap closes dock 2: closedMark becomes 1 and the button's label switches.
        until { mark() == 1 && toggle.text == "打开" }
        toggle.performClick()  // sends the dock's stamp as loaded again
        until { mark() == 0 && toggle.text == "关闭" }
    }

    @Test fun waitingCarsStartTheVoicePromptOnlyWhenItIsSwitchedOn() {
        // The voice prompt setting is turned on before the fragment is built.
        RxSPTool.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "isPlayMusic", true)
        val f = dockHost("lk-z3", car("lk-5", "lk-z3", 4), car("lk-6", "lk-z3", 4))
        val player = OversidePortFragment::class.java.getDeclaredField("mMediaPlayer").apply { isAccessible = true }
        f.requireView().findViewById<android.view.View>(R.id.ll_choose_area).performClick()
        // Picking area entry 0 with two cars waiting is expected to start playback.
        pick(0)
        until { (player.get(f) as MediaPlayer).isPlaying }
        // The music control stops playback and stores isPlayMusic as false.
        f.requireView().findViewById<android.view.View>(R.id.iv_music_control).performClick()
        assertTrue(!(player.get(f) as MediaPlayer).isPlaying)
        assertTrue(!RxSPTool.getBoolean(f.requireContext(), "isPlayMusic"))
    }

    /**
     * Jiangxi rows use licensePlateNo and virtualPartition for the queue zone, unlike car's
     * pkPartition.
     */
    private fun lineup(id: String, zone: String, status: Int) = """{"id":"$id","logisticsDelivbillH":"b-$id","shippingNo":"S$id","licensePlateNo":"赣A$id",
        "sendStatus":$status,"baseOrganize":"${Site.ORG}","virtualPartition":"$zone","multipleMark":0,"wholeVehicleCall":1}"""

    @Test fun jiangxiHomeShowsZonesWithWaitingCountsAndOpensAQueue() {
        Stub.server.seed("queueLines", """[{"id":"jx-q1","archivesStoreZone":"jx-q1","archivesStoreZoneName":"甲区","baseOrganize":"${Site.ORG}"},
            {"id":"jx-q2","archivesStoreZone":"jx-q2","archivesStoreZoneName":"乙区","baseOrganize":"${Site.ORG}"}]""")
        // Zone jx-q1 has two cars at status 4, and jx-q2 has one at status 5. Row 0's red point is
        // expected to show "2".
        Stub.server.seed("lineups", "[" + lineup("jx-a1", "jx-q1", 4) + "," + lineup("jx-a2", "jx-q1", 4) + "," + lineup("jx-a3", "jx-q2", 5) + "]")
        val a = Robolectric.buildActivity(JiangXiJiaoHaoActivity::class.java, Site.intent(JiangXiJiaoHaoActivity::class.java, "title" to "江西交号")).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rv_list)
        until { (rv.adapter?.itemCount ?: 0) >= 2 && rv.rowText(0, R.id.tv_red_point) == "2" }
        assertEquals("甲区", rv.rowText(0, com.jy.hypt.R.id.tv_title))
        rv.clickRow(1)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(PaiDuiMainActivity::class.java.name, next.component!!.className)
        // The second zone opens PaiDuiMainActivity with its archivesStoreZone as an extra.
        assertEquals("jx-q2", next.getStringExtra("archivesStoreZone"))
    }


    @Test fun loadRecordsOfThePartitionShowTodayFirstAndAllAfterClearingTheDates() {
        // LocalDate prints yyyy-MM-dd, which rec pads to a "yyyy-MM-dd 10:00:00" end time.
        val today = java.time.LocalDate.now().toString()
        fun rec(id: String, zone: String, end: String) = """{"id":"$id","licensePlateNo":"豫B$id","pkPartition":"$zone","baseOrganize":"org-lk-z4","endLoadingTime":"$end 10:00:00"}"""
        // lr-1 and lr-2 are today in lk-z4, lr-3 is older in lk-z4, and lr-4 is today in another
        // partition. The screen should show 2 records first and 3 once the dates are cleared, and
        // lr-4 never.
        Stub.server.seed("loadingRecords", "[" + rec("lr-1", "lk-z4", today) + "," + rec("lr-2", "lk-z4", today) + "," +
            rec("lr-3", "lk-z4", "2020-01-02") + "," + rec("lr-4", "lk-other", today) + "]")
        val f = dockHost("lk-z4")
        // right_tv starts the record screen with the host's partition as pkPartition.
        f.requireView().findViewById<android.view.View>(com.jy.hypt.R.id.right_tv).performClick()
        val next = shadowOf(f.requireActivity()).nextStartedActivity
        assertEquals("lk-z4", next.getStringExtra("pkPartition"))
        val r = Robolectric.buildActivity(com.jy.logistics.activity.OversideLoadRecordActivity::class.java, next).setup().get()
        val rv = r.findViewById<RecyclerView>(R.id.rclView)
        until { rv.adapter?.itemCount == 2 }
        // tv_cancel clears the date filter, leaving only the partition filter, so the count rises
        // from 2 to 3.
        r.findViewById<android.view.View>(com.jy.hypt.R.id.tv_cancel).performClick()
        until { rv.adapter?.itemCount == 3 }
    }
}
