/*
 * Tests the loading screens behind the 新乡小微 host, whose tabs list lineups by sendStatus, together
 * with the multi-material detail screens and the loading-records list with its filter dialog. Each
 * test seeds data for its own organisation and user, builds the host through host() and reads
 * results back from Stub.server by id. The @Before hooks reset the double-tap guard's static time
 * and point Utils at the current Application, and @After destroys every host built. Row taps go
 * through tap(), which advances the main looper clock first so the guard lets the click through.
 */
package com.jy.logistics.roles

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.approle.XiaoWeiMainActivity
import com.jy.logistics.activity.xiaowei.XiaoWeiDetailActivity
import com.jy.logistics.activity.xiaowei.XiaoWeiZhuangCheDetailActivity
import com.jy.logistics.activity.xiaowei.XiaoWeiZhuangCheJiLuListActivity
import com.jy.logistics.click
import com.jy.logistics.fragment.xiaowei.ZhuangCheListFragment
import com.jy.logistics.until
import com.jy.logistics.util.myutil.MyDebounceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** 新乡小微: end / cancel a loading and delete the outbound order on the list, the multi-material detail screens, the loading records. */
@RunWith(RobolectricTestRunner::class)
class XiaoWeiLoadingTest {

    /**
     * Each host controller built by host(), kept for close().
     */
    private val hosts = ArrayList<ActivityController<XiaoWeiMainActivity>>()

    @After fun close() = hosts.forEach { it.destroy() }  // ends the lists' RxBus subscriptions

    // The double-tap guard keeps its last tap time across tests, while each test's clock starts over.
    @Before fun guard() = MyDebounceUtils::class.java.getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, 0L) }

    // Utils keeps the Application of the first test that asked for it (the records list reads its organisation through it).
    @Before fun app() = com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication())

    /**
     * Seeds a user for phone before logging in, since the login looks the phone up, then builds
     * the host with its title and registers the controller.
     */
    private fun host(org: String, phone: String): XiaoWeiMainActivity {
        Stub.server.seed("users", """{"userAccount":"$phone"}""")
        Session.login(phone, "multi", org)
        return Robolectric.buildActivity(XiaoWeiMainActivity::class.java, Intent().putExtra("title", "新乡小微")).setup().also { hosts.add(it) }.get()
    }

    /** The list of the tab showing lineups of sendStatus [type]. */
    private fun XiaoWeiMainActivity.list(type: Int): RecyclerView = supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .first { it is ZhuangCheListFragment && it.requireArguments().getInt("type") == type }.requireView().findViewById(R.id.rv_paidui_list)

    private fun dataSize(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data.size  // itemCount is 1 for the empty view

    /**
     * Advances the main looper's clock by two seconds, running whatever falls due, then clicks the
     * view with id inside row.
     */
    private fun tap(row: View, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))  // past the one-second double-tap guard
        row.findViewById<View>(id).performClick()
    }

    /**
     * Reads the stored lineup's sendStatus as text; first throws if the id is absent.
     */
    private fun status(id: String) = Stub.server.records("lineups").map { it.asJsonObject }.first { it.get("id").asString == id }.get("sendStatus").asString

    /**
     * Two single-material lineups start at sendStatus 6. Ending one must move it to 7 and write a
     * loading record, cancelling the other must move it to 5, and deleting the ended one's
     * outbound order must set it to 8. The tab titles count each list along the way.
     */
    @Test fun endingCancellingAndDeletingASingleMaterialLoadingOnTheList() {
        // Five minutes before now (5 × 60000 ms) in the stored format, used as the start of both
        // loadings.
        val started = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() - 5 * 60000))
        Stub.server.seed("lineups", """[{"id":"ro-l11","logisticsDelivbillH":"ro-xb11","licensePlateNo":"豫XW0011","sendStatus":6,"multipleMark":0,"baseOrganize":"ro-xw1","startLoadingTime":"$started"},
            {"id":"ro-l12","logisticsDelivbillH":"ro-xb12","licensePlateNo":"豫XW0012","sendStatus":6,"multipleMark":0,"baseOrganize":"ro-xw1","startLoadingTime":"$started"}]""")
        val host = host("ro-xw1", "13870000011")
        val tabs = host.findViewById<TabLayout>(R.id.tab_layout)
        val loading = host.list(6)
        until { loading.adapter!!.itemCount == 2 }
        // The first row's plate is kept, because the list order decides which lineup gets ended.
        val first = loading.row(0).findViewById<TextView>(R.id.tv_chepaihao).text.toString()
        tap(loading.row(0), R.id.tv_jieshu_zhuangche)
        // The loading tab drops to one and the completed tab rises to one once the end has been
        // applied.
        until { tabs.getTabAt(1)!!.text == "装车中（1）" && tabs.getTabAt(2)!!.text == "装车完成（1）" }
        assertEquals("结束装车成功", ShadowToast.getTextOfLatestToast())
        // Maps the plate read above back to its lineup id.
        val ended = if (first == "豫XW0011") "ro-l11" else "ro-l12"
        assertEquals("7", status(ended))
        assertTrue(Stub.server.records("loadingRecords").any { it.asJsonObject.get("lineup")?.asString == ended })
        // Both lists must also have reloaded their data, so row(0) of the loading list is the
        // remaining lineup before the next tap.
        until { dataSize(loading) == 1 && dataSize(host.list(7)) == 1 }

        tap(loading.row(0), R.id.tv_quxiao_zhuangche)
        until { tabs.getTabAt(0)!!.text == "待装车（1）" && tabs.getTabAt(1)!!.text == "装车中（0）" }
        // The other lineup moved from 6 to 5, which the 待装车 tab now counts.
        assertEquals("5", status(if (ended == "ro-l11") "ro-l12" else "ro-l11"))

        tap(host.list(7).row(0), R.id.tv_shanchu_chuku)  // the loaded truck's outbound order
        until { tabs.getTabAt(2)!!.text == "装车完成（0）" }
        assertEquals("删除出库成功", ShadowToast.getTextOfLatestToast())
        assertEquals("8", status(ended))

        host.click(R.id.right_tv)  // 装车记录 lists the ended loading (its jobDuration read as a number of minutes)
        // The records screen is built from the Intent the host started.
        val records = Robolectric.buildActivity(XiaoWeiZhuangCheJiLuListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val rv = records.findViewById<RecyclerView>(R.id.rv_list)
        until { dataSize(rv) == 1 }
        // The only record is the ended loading, matched by the plate read at the start.
        assertEquals(first, rv.row(0).findViewById<TextView>(R.id.tv_chepaihao).text.toString())
    }

    /**
     * Three lines of bill ro-xb21 with multipleMark 1: two at sendStatus 6 and one at 5. Ending on
     * the detail screen is refused while the selection is empty or includes the line at 5, and it
     * succeeds once that line is deselected.
     */
    @Test fun aMultiMaterialBillIsShownAndEndedOnItsDetailScreens() {
        Stub.server.seed("lineups", """[{"id":"ro-l21","logisticsDelivbillH":"ro-xb21","licensePlateNo":"豫XW0021","sendStatus":6,"multipleMark":1,"baseOrganize":"ro-xw2","archivesMaterialName":"尿素"},
            {"id":"ro-l22","logisticsDelivbillH":"ro-xb21","licensePlateNo":"豫XW0021","sendStatus":6,"multipleMark":1,"baseOrganize":"ro-xw2","archivesMaterialName":"复合肥"},
            {"id":"ro-l23","logisticsDelivbillH":"ro-xb21","licensePlateNo":"豫XW0021","sendStatus":5,"multipleMark":1,"baseOrganize":"ro-xw2","archivesMaterialName":"磷肥"}]""")
        val host = host("ro-xw2", "13870000012")
        val loading = host.list(6)
        // Only the two lines at sendStatus 6 are listed as loading.
        until { loading.adapter!!.itemCount == 2 }
        // tv_duowuliao opens the bill's information screen, which lists all three lines whatever
        // their status.
        tap(loading.row(0), R.id.tv_duowuliao)
        val toInfo = shadowOf(host).nextStartedActivity
        assertEquals(XiaoWeiDetailActivity::class.java.name, toInfo.component!!.className)
        val info = Robolectric.buildActivity(XiaoWeiDetailActivity::class.java, toInfo).setup().get()
        val lines = info.findViewById<RecyclerView>(R.id.rv_list)
        until { lines.adapter?.itemCount == 3 }
        // The third line's label is 物料3, numbered from one by position.
        assertEquals("物料3", lines.row(2).findViewById<TextView>(R.id.tv_wuliao_count).text.toString())

        // On a multi-material row, ending opens the detail screen instead of ending at once.
        tap(loading.row(0), R.id.tv_jieshu_zhuangche)
        val toDetail = shadowOf(host).nextStartedActivity
        assertEquals(XiaoWeiZhuangCheDetailActivity::class.java.name, toDetail.component!!.className)
        val detail = Robolectric.buildActivity(XiaoWeiZhuangCheDetailActivity::class.java, toDetail).setup().get()
        val rows = detail.findViewById<RecyclerView>(R.id.rv_list)
        until { rows.adapter?.itemCount == 3 }
        detail.click(R.id.tv_jieshu_zhuangche)
        // Ending with nothing selected is refused.
        assertEquals("请先选择物料", ShadowToast.getTextOfLatestToast())
        detail.click(R.id.ll_select)
        // ll_select selects every line, and its label turns to 取消全选.
        assertEquals("取消全选", detail.findViewById<TextView>(R.id.tv_select).text.toString())
        detail.click(R.id.tv_jieshu_zhuangche)
        // Selecting everything includes the line at sendStatus 5, so the end is refused.
        assertEquals("所选数据未全部开始装车", ShadowToast.getTextOfLatestToast())
        // Found by its displayed status rather than by position, because the row order is not
        // fixed.
        val queued = (0..2).first { rows.row(it).findViewById<TextView>(R.id.tv_tihuo_zhuangtai).text == "已入厂" }
        rows.row(queued).performClick()  // leaves the material not yet loading out
        // With one line deselected, the toggle label goes back to 全选.
        assertEquals("全选", detail.findViewById<TextView>(R.id.tv_select).text.toString())
        detail.click(R.id.tv_jieshu_zhuangche)
        until { detail.isFinishing }
        // Only the two selected lines move to 7; ro-l23 stays at 5.
        assertEquals(listOf("7", "7", "5"), listOf("ro-l21", "ro-l22", "ro-l23").map { status(it) })
        // The host's lists reload: nothing is left loading and both lines are now in the completed
        // tab.
        until { dataSize(loading) == 0 && dataSize(host.list(7)) == 2 }
    }

    /**
     * Three records for ro-xw3, two ended today and one in 2020. The records screen opens on the
     * last week and so lists two. Filtering by material M-01 and plate 豫XR0001 leaves RO-XR-1, and
     * clearing every field, dates included, lists all three.
     */
    @Test fun loadingRecordsOpenFromTheHostAndFilterByMaterialPlateAndDate() {
        val today = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        Stub.server.seed("loadingRecords", """[{"shippingNo":"RO-XR-1","licensePlateNo":"豫XR0001","archivesMaterialCode":"M-01","endLoadingTime":"$today","baseOrganize":"ro-xw3"},
            {"shippingNo":"RO-XR-2","licensePlateNo":"豫XR0002","archivesMaterialCode":"M-02","endLoadingTime":"$today","baseOrganize":"ro-xw3"},
            {"shippingNo":"RO-XR-3","licensePlateNo":"豫XR0001","archivesMaterialCode":"M-01","endLoadingTime":"2020-01-01 08:00:00","baseOrganize":"ro-xw3"}]""")
        val host = host("ro-xw3", "13870000013")
        host.click(R.id.right_tv)
        val toRecords = shadowOf(host).nextStartedActivity
        assertEquals(XiaoWeiZhuangCheJiLuListActivity::class.java.name, toRecords.component!!.className)
        val records = Robolectric.buildActivity(XiaoWeiZhuangCheJiLuListActivity::class.java, toRecords).setup().get()
        val rv = records.findViewById<RecyclerView>(R.id.rv_list)
        until { rv.adapter!!.itemCount == 2 }  // the last week by default

        records.click(R.id.right_tv)
        val filter = ShadowDialog.getLatestDialog()
        // The dialog's fields are written directly, and the filter reads them when tv_sure is
        // clicked.
        filter.findViewById<TextView>(R.id.et_wuliao_bianma).text = "M-01"
        filter.findViewById<TextView>(R.id.et_chepaihao).text = "豫XR0001"
        filter.findViewById<View>(R.id.tv_sure).performClick()
        // RO-XR-3 also matches the code and the plate but lies outside the date range, so only
        // RO-XR-1 remains.
        until { rv.adapter!!.itemCount == 1 && rv.row(0).findViewById<TextView>(R.id.tv_yundanhao).text == "RO-XR-1" }

        records.click(R.id.right_tv)
        // The reference taken on the first opening is used again after right_tv is clicked a
        // second time.
        filter.findViewById<View>(R.id.tv_clear).performClick()  // no dates either: all of the organisation
        filter.findViewById<View>(R.id.tv_sure).performClick()
        until { rv.adapter!!.itemCount == 3 }
    }
}
