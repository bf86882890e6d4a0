/*
 * Drives the dock-assignment screen against seeded lineups. The test waits for the queue list,
 * finds the row of one waybill and opens its call dialog. It checks that confirming with no dock
 * chosen is refused with a toast, then picks a dock in the nested list dialog and confirms.
 * Finally it reads the lineup back from Stub.server and checks that its appointLoadingDock id
 * resolves to the dock name the dialog showed.
 */
package com.jy.logistics.roles

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.approle.ZhiDingZhuangXieKouActivity
import com.jy.logistics.start
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** 指定装卸口: the plant's queue, a dock picked in the call dialog is written to the line-up. */
@RunWith(RobolectricTestRunner::class)
class AppointDockTest {

    @Test fun aQueuedTruckGetsTheDockPickedInTheDialog() {
        Stub.server.seed("organizes", """{"id":"ro-zorg","fullName":"指定厂","relation":true}""")
        Stub.server.seed("users", """{"userAccount":"13870000009","organizeIds":["ro-zorg"]}""")
        Stub.server.seed("loadingDocks", """[{"id":"ro-zd1","dockName":"A1口","storeZone":"ro-z1"},{"id":"ro-zd2","dockName":"A2口","storeZone":"ro-z1"}]""")
        Stub.server.seed("lineups", """[{"id":"ro-zl1","licensePlateNo":"豫Z00001","shippingNo":"RO-Z-1","sendStatus":4,"baseOrganize":"ro-zorg","pkPartition":"ro-z1"},
            {"id":"ro-zl2","licensePlateNo":"豫Z00002","shippingNo":"RO-Z-2","sendStatus":4,"baseOrganize":"ro-zorg","pkPartition":"ro-z1"}]""")
        Session.login("13870000009", "multi", "ro-zorg")
        val a = start<ZhiDingZhuangXieKouActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.rv_list)
        // Waits for both the row count and a bound waybill number, so the lookup below reads
        // filled rows rather than blank ones.
        until { rv.adapter!!.itemCount >= 2 && rv.row(0).findViewById<TextView>(R.id.tv_yundanhao).text.isNotEmpty() }
        val shipNo = "RO-Z-2"
        // The row is found by waybill number rather than by position, because the test does not
        // fix the list order; first throws if no row matches.
        val p = (0 until rv.adapter!!.itemCount).first { rv.row(it).findViewById<TextView>(R.id.tv_yundanhao).text == shipNo }
        rv.row(p).findViewById<View>(R.id.bt_zhiding_zhuangxiekou).performClick()
        // The call dialog is recognised by its dock selector, so a different dialog returned by
        // getLatestDialog is not taken for it.
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_select_zhuangxiekou) != null }
        // The dock list opened below becomes the latest dialog, so this reference is what still
        // reaches tv_sure and the selector afterwards.
        val call = ShadowDialog.getLatestDialog()
        call.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("请选择装卸口", ShadowToast.getTextOfLatestToast())

        call.findViewById<View>(R.id.tv_select_zhuangxiekou).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { true }  // the dialog hands the button click on through the looper
        val picked = call.findViewById<TextView>(R.id.tv_select_zhuangxiekou).text.toString()
        call.findViewById<View>(R.id.tv_sure).performClick()
        // Polls until the stored lineup for RO-Z-2 carries a non-empty appointLoadingDock; orEmpty
        // covers the field while it is still absent.
        until { Stub.server.records("lineups").map { it.asJsonObject }.first { it.get("shippingNo")?.asString == shipNo }.get("appointLoadingDock")?.asString.orEmpty().isNotEmpty() }
        val line = Stub.server.records("lineups").map { it.asJsonObject }.first { it.get("shippingNo")?.asString == shipNo }
        // Maps the stored dock id back to its name, so the assertion compares what the dialog
        // showed with what was saved.
        val dock = Stub.server.records("loadingDocks").map { it.asJsonObject }.first { it.get("id").asString == line.get("appointLoadingDock").asString }
        assertEquals(picked, dock.get("dockName").asString)
    }
}
