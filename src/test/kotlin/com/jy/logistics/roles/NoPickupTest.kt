/*
 * Covers the no-pickup registration form and its list against the noPickups collection on
 * Stub.server. The form test walks the save checks in order (plate, then phone), then checks the
 * stored record, the cleared plate and a later timestamp on the next registration. The list tests
 * seed records stamped with the current time in the stored format, so they fall in today's default
 * range, beside older ones that appear only after a reset or a matching end date. noPickups()
 * re-reads the collection on every call, so polls see the screens' writes.
 */
package com.jy.logistics.roles

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.NoPickupInfoListActivity
import com.jy.logistics.activity.approle.NoPickupInfoSubmitActivity
import com.jy.logistics.click
import com.jy.logistics.start
import com.jy.logistics.text
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/** 无提货信息登记: register a vehicle, list today's registrations by plate. */
@RunWith(RobolectricTestRunner::class)
class NoPickupTest {

    private fun noPickups() = Stub.server.records("noPickups").map { it.asJsonObject }

    @Test fun registrationChecksPlateAndPhoneThenSavesAndOpensTheList() {
        Stub.server.seed("users", """{"userAccount":"13870000005"}""")
        Session.login("13870000005", "multi")
        val host = Robolectric.buildActivity(NoPickupInfoSubmitActivity::class.java, Intent().putExtra("title", "无提货信息登记")).setup().get()
        host.click(R.id.bt_save)
        assertEquals("请选择车牌号", ShadowToast.getTextOfLatestToast())
        host.text(R.id.tv_select_chepaihao, "豫C33333")  // what the plate keyboard's onDone writes
        // 12345 is non-empty but not a valid phone number, and the plate is now set, so the phone
        // check is the one that fails.
        host.text(R.id.et_siji_dianhua, "12345")
        host.click(R.id.bt_save)
        assertEquals("请选择合法手机号", ShadowToast.getTextOfLatestToast())
        host.text(R.id.et_siji_dianhua, "13870000105")
        host.text(R.id.et_siji_xingming, "张三")
        Thread.sleep(1000)  // 登记时间 is kept to the second
        host.click(R.id.bt_save)
        // A successful save opens the list, so a started activity marks that the record has been
        // written.
        until { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(NoPickupInfoListActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        val saved = noPickups().first { it.get("licensePlateNo").asString == "豫C33333" }
        // ro-org is Session.login's default organisation, which the form stores as baseOrganize.
        assertEquals("ro-org", saved.get("baseOrganize").asString)
        assertEquals("张三", saved.get("archivesDriverName").asString)
        // Only the plate is cleared after a save; the phone and name stay, which is why the second
        // save below needs just a new plate.
        assertEquals("", host.findViewById<TextView>(R.id.tv_select_chepaihao).text.toString())
        host.text(R.id.tv_select_chepaihao, "豫C33334")  // the next car carries the time of its own registration
        host.click(R.id.bt_save)
        until { noPickups().any { it.get("licensePlateNo").asString == "豫C33334" } }
        val next = noPickups().first { it.get("licensePlateNo").asString == "豫C33334" }
        // registDate strings in yyyy-MM-dd HH:mm:ss compare as text in time order, so greater
        // means later.
        assertTrue(next.get("registDate").asString > saved.get("registDate").asString)
    }

    @Test fun listShowsTodaysRegistrationsOfAPlate() {
        // The current time in the stored format, so ro-n1 and ro-n2 are registered today and ro-n3
        // is not.
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        Stub.server.seed("users", """{"userAccount":"13870000006"}""")
        Stub.server.seed("noPickups", """[{"id":"ro-n1","licensePlateNo":"豫C44441","registDate":"$now"},
            {"id":"ro-n2","licensePlateNo":"豫C44442","registDate":"$now"},
            {"id":"ro-n3","licensePlateNo":"豫C44443","registDate":"2020-01-01 08:00:00"}]""")
        Session.login("13870000006", "multi")
        val list = start<NoPickupInfoListActivity>()
        val rv = list.findViewById<RecyclerView>(R.id.rv_no_pickup_list)
        until { rv.adapter!!.itemCount >= 2 }  // today's first page
        list.click(R.id.tv_search)
        // Searching with an empty box is refused with a toast.
        assertEquals("请输入搜索的车牌号", ShadowToast.getTextOfLatestToast())
        list.text(R.id.et_search, "豫C4444")
        list.click(R.id.tv_search)
        // The prefix 豫C4444 matches all three plates, but ro-n3 lies outside today, so exactly two
        // rows remain.
        until { rv.adapter!!.itemCount == 2 && rv.row(0).findViewById<TextView>(R.id.tv_chepaihao).text.startsWith("豫C4444") }
    }

    @Test fun resetAndAnEndDateWidenAndNarrowTheListAndARecordIsDeleted() {
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        Stub.server.seed("users", """{"userAccount":"13870000008"}""")
        Stub.server.seed("noPickups", """[{"id":"ro-n11","licensePlateNo":"豫C55551","registDate":"$now"},
            {"id":"ro-n12","licensePlateNo":"豫C55552","registDate":"2019-06-01 08:00:00"},
            {"id":"ro-n13","licensePlateNo":"豫C55553","registDate":"2019-06-02 08:00:00"}]""")
        Session.login("13870000008", "multi")
        val list = start<NoPickupInfoListActivity>()
        val rv = list.findViewById<RecyclerView>(R.id.rv_no_pickup_list)
        until { rv.adapter!!.itemCount >= 1 }
        list.click(R.id.tv_reset)  // no plate and no dates: every registration
        // The list must now show every stored record, the 2019 ones included.
        until { rv.adapter!!.itemCount == noPickups().size }

        list.click(R.id.tv_end_time)
        val picker = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        // The date picker's spinners are collected by walking the dialog's views; the assignments
        // below rely on them coming in year, month, day order.
        val columns = pickers(picker.window!!.decorView)  // year, month, day of the date picker
        // An end date of 2019-06-01 keeps only ro-n12 (2019-06-01 08:00); ro-n13 is a day later
        // and ro-n11 is today.
        columns[0].value = 2019; columns[1].value = 6; columns[2].value = 1
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        until { rv.adapter!!.itemCount == 1 && rv.row(0).findViewById<TextView>(R.id.tv_chepaihao).text == "豫C55552" }
        assertEquals("2019-06-01", list.findViewById<TextView>(R.id.tv_end_time).text.toString())

        // Deleting asks for confirmation; tv_sure sends the delete for ro-n12.
        rv.row(0).findViewById<android.view.View>(R.id.bt_del_record).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_sure).performClick()
        until { noPickups().none { it.get("id").asString == "ro-n12" } }
        // That row was the only one left by the filter, so the screen's own data list must end up
        // empty.
        until { list.mData.isEmpty() }
    }

    /**
     * Collects every NumberPicker under v depth-first in child order; any other leaf yields
     * nothing.
     */
    private fun pickers(v: android.view.View): List<android.widget.NumberPicker> = when (v) {
        is android.widget.NumberPicker -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { pickers(v.getChildAt(it)) }
        else -> emptyList()
    }
}
